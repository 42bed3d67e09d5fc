/*
 * Configures an InformationSheetFragment as a text-only sheet: HTML text and a title from string
 * resources, an okay button that only dismisses it, a close icon and no divider. It sets no image
 * or link button and does not change the cancellation setting.
 */
package app.dialog

import android.text.Html
import androidx.fragment.app.FragmentActivity
import infosheet.InformationSheetFragment
import rocks.tommylee.apps.zen.R

class WelcomeDialog(
	private val context: FragmentActivity
) : (InformationSheetFragment) -> Unit {
	override fun invoke(
		P1: InformationSheetFragment,
	) {
		val mSpanned = Html.fromHtml( context.getString( R.string.dialog_startup_intro_text ), Html.FROM_HTML_MODE_LEGACY )
		val okay: () -> Unit = {
			P1.dismiss()
		}
		P1.apply{
			reset()
			setTitle( R.string.dialog_welcome_title )
			spanned = mSpanned
			setTitleAndCallback(R.string.dialog_welcome_button_okay, okay )
			setupButtons()
			setShowDivider( false )
			showCloseIcon = true
		}

	}
}
