package imaging

import android.widget.ImageView
import a3.d_2

/** Shows the author's photo [photoId] from the bundled assets in this view. */
fun ImageView.loadAuthorPhoto(photoId: Int) = d_2.n(this, photoId)
