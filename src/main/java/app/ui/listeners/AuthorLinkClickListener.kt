package app.ui.listeners

import android.view.View
import helper.IntentHelper
import rocks.tommylee.apps.maruneko.model.AuthorUiModel

/**
 * One of the author sheet's links (moved out of the Primary, Navigation and Speak click listeners):
 * opens [link] of the sheet's author. A sheet with no context ignores the tap; a missing author or
 * link opens an empty string.
 */
class AuthorLinkClickListener(
    private val sheet: AuthorBottomSheet,
    private val link: (AuthorUiModel) -> String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = sheet.context ?: return
        IntentHelper.openLink(context, sheet.author?.let(link) ?: "")
    }
}
