/*
 * Configures a ShareSheet for one quote. It sets the title and list layout, adds three share
 * options and installs a ShareOptionLambda as the click handler. The icons for the two image
 * options come from the pair chosen in QuoteShareManager.shareQuote, so they reflect premium
 * status and quote length.
 */
package app.quote.share

import android.content.Context

import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R

import sharesheet.ShareOption
import sharesheet.ShareSheet

class ShareSheetLambda(
    private val imageIcons: Pair<Int, Int>,
    private val manager: QuoteShareManager,
    private val quote: QuoteUiModel?,
    private val context: Context,
) : (ShareSheet) -> Unit {
    override fun invoke(sheet: ShareSheet) {
        // All strings are loaded from sheet.windowContext, which the caller sets before invoking
        // this.
        sheet.shareSheetTitle = sheet.windowContext.getString(R.string.share_sheet_title)
        sheet.displayMode = ShareSheet.DisplayMode.LIST
        // Order matters, because ShareOptionLambda dispatches on the index: reordering these
        // changes which action each option triggers.
        sheet.options.addAll(
            listOf(
                ShareOption(
                    R.drawable.mn_ic_baseline_short_text,
                    sheet.windowContext.getString(R.string.share_sheet_option_text)
                ),
                ShareOption(
                    imageIcons.first,
                    sheet.windowContext.getString(R.string.share_sheet_option_image)
                ),
                ShareOption(
                    imageIcons.second,
                    sheet.windowContext.getString(R.string.share_sheet_option_image_text)
                ),
            )
        )
        sheet.onOptionClick = ShareOptionLambda(manager, quote, context)
        sheet.isCancelable = true
        sheet.dismissible = true
    }
}
