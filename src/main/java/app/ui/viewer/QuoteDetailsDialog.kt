/*
 * Fills a reused MaterialDialogBuilder with details of the fragment's current quote and shows it.
 * The builder is reset first, then given a title, a message, an OK text and a do-nothing negative
 * callback. The message lists the author, the comma-joined tag names and the origin, with
 * capitalizeWords applied.
 */
package app.ui.viewer

import app.dialogstyle.DialogStyles
import app.materialdialog.MaterialDialogBuilder
import app.util.CollectionUtils
import rocks.tommylee.apps.zen.R

internal class QuoteDetailsDialog constructor(
    private val fragment: ViewerSingleFragment
) : Function1<MaterialDialogBuilder, Unit> {

    override fun invoke(p1: MaterialDialogBuilder) {
        p1.reset()

        p1.setTitle(R.string.dialog_title_quote_details)
        var message = ""
        val quoteUiModel = fragment.viewModel.currentQuote.value
        quoteUiModel?.let { quote ->
            val tags = quote.tags
            // With no current quote or no tags, the message stays empty, so the dialog shows only
            // its title.
            if (CollectionUtils.hasItems(tags)) {
                message = "Author: ${quote.author.authorName}"
                if (CollectionUtils.hasItems(tags)) {
                    // Tags are listed only when the first tag has a non-empty name.
                    if (tags[0].name.isNotEmpty()) {
                        val capitalized =
                            tags.joinToString(separator = ", ", transform = TagNameSelector)
                        message += "\nTags: ${capitalized.capitalizeWords()}"
                    }
                }
                if (quote.origin.isNotEmpty()) {
                    message += "\nPossible origin: ${quote.origin.capitalizeWords()}"
                }
            }
        }

        p1.message = message
        p1.positiveText = p1.context.getString(R.string.confirmation_ok)
        p1.negativeCallback = EmptyCallback

        p1.show()

        p1.negativeButtonStyle = DialogStyles.values()[1]
        p1.cancelable = true
        p1.cancelableOnTouchOutside = true
    }

}
