/*
 * Configures an InformationSheetFragment with HTML text and a title from string resources, a
 * take-care button that dismisses it, a close icon and no divider. The top image comes from the
 * supplied VigilanceImage. Unlike the quote and enso sheets, it does not change the cancellation
 * setting.
 */
package app.dialog

import android.content.Context
import android.text.Html
import app.collections2.VigilanceImage
import helper.IntentHelper
import infosheet.InformationSheetFragment
import rocks.tommylee.apps.zen.R
import sheetstyle.ButtonStyle
import sheetstyle.ETop
import sheetstyle.ImageStyle

class VigilanceDialog(
	private val context: Context,
	private val image: VigilanceImage
) : (InformationSheetFragment) -> Unit
{
	override fun invoke( p1: InformationSheetFragment) {

		val mSpanned = Html.fromHtml( context.getString( R.string.dialog_vigilance_message ), Html.FROM_HTML_MODE_LEGACY )
		val okay: () -> Unit = {
			p1.dismiss()
		}

		// The link button opens the image's own sourceLink, so the target changes with the
		// VigilanceImage that is passed in.
		val sourceLink: () -> Unit = {
			IntentHelper.openLink(p1.requireContext(), image.sourceLink )

		}

		p1.apply {
			reset()
			setTitle( R.string.dialog_vigilance_title )
			spanned = mSpanned
			setTitleAndCallback(R.string.dialog_control_take_care, okay )
			setupButtons()
			setShowDivider( false )
			showCloseIcon = true
			setTopStyle( ETop.IMAGE )
			setLinkButton(
				ButtonStyle( 0 ),
				sourceLink
			)
			imageStyle = ImageStyle(image = image.image, VigilanceImageLoader )
			showImage = true
		}

	}
}
