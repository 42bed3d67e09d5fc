/*
 * Empty view setup that leaves the AppCompatImageView exactly as it is.
 */
package app.dialog

import androidx.appcompat.widget.AppCompatImageView

val ImageViewSetupA: (AppCompatImageView) -> Unit = {

}
