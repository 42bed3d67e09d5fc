/*
 * Holds a notification time as hour and minute, unchecked for range.
 */
package app.notification

data class NotificationTimingModel(val hour: Int, val minute: Int)
