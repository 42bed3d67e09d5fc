/*
 * Names the trigger of a request; DEBUG shortens the pre-notification delay.
 */
package app.scheduler

enum class NotificationSource {
	DEFAULT_WORKER, PERIODIC_WORKER, ALARM, POWER, FIREBASE_MESSAGING, DEBUG
}
