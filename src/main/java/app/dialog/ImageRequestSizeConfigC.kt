/*
 * Identical to the A and B variants: it sets the request size to 300.
 */
package app.dialog

import sheetstyle.ImageRequestBuilder

val ImageRequestSizeConfigC: (ImageRequestBuilder) -> Unit = {

	(it.setSize( 300 ))
}
