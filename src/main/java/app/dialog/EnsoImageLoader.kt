/*
 * Configures an ImageStyle with the A size config and the A view setup.
 */
package app.dialog

import sheetstyle.ImageStyle

val EnsoImageLoader = {
		it: ImageStyle ->
	it.requestConfig = ImageRequestSizeConfigA
	it.viewSetup = ImageViewSetupA
}
