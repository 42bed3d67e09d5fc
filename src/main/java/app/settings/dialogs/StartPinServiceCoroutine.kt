package app.settings.dialogs

import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService

/** Starts the sticky pin notice with the pinned quote. */
suspend fun startPinServiceCoroutine(viewModel: SettingsViewModel) {
    val pinnedQuote = viewModel.quoteRepository.single(viewModel.sharedPreferenceRepository.getPinnedQuoteId())
    StickyPinNoticeService.startService(viewModel.application.applicationContext, pinnedQuote)
}
