/*
 * Holds an injected WorkManager; declares nothing besides an empty companion object.
 */
package app.scheduler

import androidx.work.WorkManager

class NotificationWorkScheduler(
		private val workManager: WorkManager) {

	companion object
}
