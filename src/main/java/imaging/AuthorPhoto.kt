package imaging

import android.widget.ImageView

/** Shows the author's photo from the bundled assets. */
fun ImageView.loadAuthorPhoto(photoId: Int) = a3.d_2.n(this, photoId)
