package icons

import android.widget.ImageView
import a3.d_2

/** Shows the bundled photo of the author [photoId] as a collection's icon. */
fun ImageView.loadIcon(photoId: Int) = d_2.n(this, photoId)
