package settings

/**
 * Lets the settings package name the store without its full path.
 */
typealias AppSettingsStore = app.settings.store.AppSettingsStore
