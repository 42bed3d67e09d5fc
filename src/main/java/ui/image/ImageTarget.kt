/*
 * An image view target that can also be reset.
 */
package ui.image

import android.view.View

internal interface ImageTarget<T : View> : ImageViewTarget<T> {

    fun reset()
}
