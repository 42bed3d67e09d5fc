package app.prefs

// NotificationPrefs under the name NotificationPreferenceRepository takes.
typealias NotificationConstants = NotificationPrefs
