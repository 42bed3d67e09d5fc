/*
 * Configures an InformationSheetFragment as a sheet that cannot be cancelled. It has HTML text and
 * a title from string resources, a got-it button that dismisses it, a close icon and no divider.
 * The top is an image loaded through QuoteImageLoader, and its link button opens a fixed web page.
 */
package app.dialog

import android.content.Context
import android.text.Html
import helper.IntentHelper
import infosheet.InformationSheetFragment
import rocks.tommylee.apps.zen.R
import sheetstyle.ButtonStyle
import sheetstyle.ETop
import sheetstyle.ImageStyle

class QuoteDialog(
	private val context: Context
) : (InformationSheetFragment) -> Unit
{
	override fun invoke(
		P1: InformationSheetFragment,
	) { val mSpanned = Html.fromHtml( context.getString( R.string.dialog_quote_message ), Html.FROM_HTML_MODE_LEGACY )
		val okay: () -> Unit = {
			P1.dismiss()
		}

		val link: () -> Unit = {
			IntentHelper.openLink(P1.requireContext(), "https://unsplash.com/photos/6E6oMx-69Ns" )

		}

		P1.apply {
			spanned = mSpanned
			reset()
			setTitle( R.string.dialog_quote_title )
			setTitleAndCallback( R.string.dialog_answer_got_it, okay )
			isCancelable = false
			setupButtons()
			setShowDivider( false )
			showCloseIcon = true
			setTopStyle( ETop.IMAGE )
			setLinkButton(
				ButtonStyle( 0 ),
				link
			)
			imageStyle = ImageStyle( image = R.drawable.hiking_moutain_range, QuoteImageLoader )
			showImage = true
		}
	}
}
