/*
 * Starts or stops the sticky pin notification service according to pref_pinning_sticky_quote,
 * which defaults to off, using the application context.
 */
package app.ui.viewer

import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService

internal suspend fun ViewerViewModel.checkStickyPin(quote: QuoteUiModel) {
    if (!pinnedQuotePreferences.preferences.getBoolean("pref_pinning_sticky_quote", false)) {
        StickyPinNoticeService.stopService(context.applicationContext)
    } else {
        StickyPinNoticeService.startService(context.applicationContext, quote)
    }
}
