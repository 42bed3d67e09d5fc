/*
 * An empty class whose companion object declares no members.
 */
package app.settings.dialogs

class SettingsDialogs {
    companion object
}
