package notification

/** The notification options view model under the name the intro and the Koin modules use. */
typealias NotificationOptionsViewModel = NotificationOptionsSettingsViewModel
