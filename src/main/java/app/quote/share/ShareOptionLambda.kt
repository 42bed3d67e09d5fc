/*
 * Click handler for the share sheet that maps the tapped option's position to a share action,
 * logging an analytics event before each call into QuoteShareManager.
 */
package app.quote.share

import android.content.Context

import rocks.tommylee.apps.maruneko.model.QuoteUiModel

import sharesheet.ShareOption

class ShareOptionLambda(
    private val manager: QuoteShareManager,
    private val quote: QuoteUiModel?,
    private val context: Context,
) : (Int, ShareOption) -> Unit {
    override fun invoke(index: Int, option: ShareOption) {
        // Indices follow the order in which ShareSheetLambda adds options: 0 is text, 1 is image
        // only, 2 is image and text, and any other index does nothing.
        when (index) {
            0 -> manager.analyticEvent.logEvent("zen_share_as_text").also {
                manager.shareAsText(context, quote)
            }
            1 -> manager.analyticEvent.logEvent("zen_share_as_image_only").also {
                manager.shareQuoteImage(quote, true, context)
            }
            2 -> manager.analyticEvent.logEvent("zen_share_as_image_and_text").also {
                manager.shareQuoteImage(quote, false, context)
            }
            else -> Unit
        }
    }
}
