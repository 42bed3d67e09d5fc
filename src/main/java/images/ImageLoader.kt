package images

import android.widget.ImageView

/** Shows the author's photo from the bundled assets; no id shows the fallback photo. */
fun loadImage(view: ImageView, photoId: Int?) = a3.d_2.n(view, photoId ?: 0)
