/*
 * A drawable callback bound to the ImageView it draws into.
 */
package ui.image

import android.view.View
import android.widget.ImageView

interface ImageViewTarget<T : View> : DrawableCallback {

    val imageView: ImageView
}
