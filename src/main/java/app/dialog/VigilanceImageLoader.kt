/*
 * Assigns the C size config and the C view setup to an ImageStyle.
 */
package app.dialog

import sheetstyle.ImageStyle

val VigilanceImageLoader:( ImageStyle) -> Unit = {
		it: ImageStyle ->
	it.requestConfig = ImageRequestSizeConfigC
	it.viewSetup = ImageViewSetupC
}
