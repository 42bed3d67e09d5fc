/*
 * Configures the given InformationSheetFragment as a sheet that cannot be cancelled. It shows HTML
 * text and a title from string resources, an okay button that dismisses it, a close icon and no
 * divider. The top is an image loaded through EnsoImageLoader, and its link button opens a fixed
 * web page.
 */
package app.dialog

import android.text.Html
import androidx.fragment.app.FragmentActivity
import helper.IntentHelper
import infosheet.InformationSheetFragment
import rocks.tommylee.apps.zen.R
import sheetstyle.ButtonStyle
import sheetstyle.ETop
import sheetstyle.ImageStyle

class EnsoNameDialog(
	private val context: FragmentActivity
) : (InformationSheetFragment) -> Unit {
	override fun invoke(
		P1: InformationSheetFragment,
	) {

		val mSpanned = Html.fromHtml( context.getString( R.string.dialog_zen_enso_name_means ), Html.FROM_HTML_MODE_LEGACY )
		val okay: () -> Unit = {
			P1.dismiss()
		}

		val link: () -> Unit = {
			IntentHelper.openLink( P1.requireContext(), "https://unsplash.com/photos/1Kqc8ymfMKY" )

		}
		
		P1.apply {
			spanned = mSpanned
			reset()
			setTitle( R.string.dialog_zen_enso_name_means_title )
			setTitleAndCallback(
				R.string.dialog_welcome_button_okay, okay
			)
			// With this off, the sheet cannot be closed by a back press or an outside tap.
			isCancelable = false
			setupButtons()
			setShowDivider( false )
			showCloseIcon = true
			setTopStyle( ETop.IMAGE )
			setLinkButton(
				ButtonStyle( 0 ),
				link
			)
			imageStyle = ImageStyle( image = R.drawable.light_circle, EnsoImageLoader )
			showImage = true
		}
	}
}
