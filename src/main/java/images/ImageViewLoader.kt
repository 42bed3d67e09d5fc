package images

import android.widget.ImageView
import a3.d_2

/** Loads an author's photo [photoId] from the bundled assets into a view. */
object ImageViewLoader {
    fun load(view: ImageView, photoId: Int) = d_2.n(view, photoId)
}
