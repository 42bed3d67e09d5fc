/*
 * Configures an InformationSheetFragment with HTML text and a title from string resources. Its
 * positive button opens a text-sharing chooser. Its not-now button clears the
 * ONCE_SHOW_RECOMMEND_FRIEND key from the hook's cache, the hook's preferences and
 * NotificationHolder.sessionKeys, and then dismisses the sheet.
 */
package app.dialog

import android.text.Html
import helper.IntentHelper
import infosheet.InformationSheetFragment
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import tags.NotificationHolder

class FriendRecommendationDialog(
	private val activity : MainActivity
) : (InformationSheetFragment) -> Unit {
	override fun invoke(
		P1: InformationSheetFragment,
	) { val mSpanned = Html.fromHtml( activity.getString( R.string.dialog_friend_recommendation ), Html.FROM_HTML_MODE_LEGACY )
		P1.apply{
			reset()
			setTitle( R.string.dialog_title_friend_recommendation )
			spanned = mSpanned
			// The share is started from the activity given to the constructor. The sheet's own
			// getString supplies the subject, the body and the chooser title.
			setTitleAndCallback( R.string.dialog_welcome_button_okay ) {
				IntentHelper.shareText(
					activity = this@FriendRecommendationDialog.activity,
					subject = P1.getString( R.string.tell_a_friend_text_subject ),
					body = P1.getString( R.string.tell_a_friend_text_body ),
					chooser = P1.getString( R.string.tell_a_friend_sent_to )
				)
			}
			negativeText = l().getString( R.string.dialog_response_not_now )
			onNegative = {
				// Clear the stored flag of the friend recommendation in memory, preferences and session
				val hook = NotificationHolder.hook
				hook.cache.remove( "ONCE_SHOW_RECOMMEND_FRIEND" )
				val editor = hook.preferences.edit()
				editor.remove( "ONCE_SHOW_RECOMMEND_FRIEND" )
				editor.apply()
				NotificationHolder.sessionKeys.remove( "ONCE_SHOW_RECOMMEND_FRIEND" )
				P1.dismiss()
			}
			setupButtons()
			setShowDivider( true )
			showCloseIcon = true
		}
	}
}
