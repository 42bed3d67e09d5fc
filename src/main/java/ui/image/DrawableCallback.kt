/*
 * Receives the drawable for each image load stage: placeholder, error or final resource.
 */
package ui.image

import android.graphics.drawable.Drawable

interface DrawableCallback {

    fun showPlaceholder(placeholderDrawable: Drawable?)

    fun showError(errorDrawable: Drawable?)

    fun showResource(resource: Drawable?)
}
