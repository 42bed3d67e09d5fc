/*
 * Stops StickyPinNoticeService with the application context taken from the settings view model.
 */
package app.settings.dialogs

import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService

/** Stops the sticky pin notice. */
suspend fun disableStickyPinCoroutine(viewModel: SettingsViewModel) {
    StickyPinNoticeService.stopService(viewModel.application.applicationContext)
}
