/*
 * Image request setup that only sets the size to 300.
 */
package app.dialog

import sheetstyle.ImageRequestBuilder

val ImageRequestSizeConfigA: (ImageRequestBuilder) -> Unit = {

	(it.setSize( 300 ))
}
