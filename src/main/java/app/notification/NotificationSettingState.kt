/*
 * Holds whether extra notifications are allowed; default and DISABLED disallow them.
 */
package app.notification

data class NotificationSettingState(val isExtraNotificationAllowed: Boolean) {
    constructor() : this(false)

    companion object {
        @JvmField
        val DISABLED = NotificationSettingState(false)
    }
}
