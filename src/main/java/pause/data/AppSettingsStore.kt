/*
 * Lets pause code name the settings store and pause content directly.
 */
package pause.data

typealias AppSettingsStore = app.settings.store.AppSettingsStore

typealias PauseContent = pause.content.PauseContent
