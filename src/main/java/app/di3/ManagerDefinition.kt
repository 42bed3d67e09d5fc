package app.di3

import app.alarm.AlarmRepository
import app.collections2.NotificationPreferenceRepository
import app.scheduler.NotificationScheduler
import androidx.work.WorkManager
import rk.a_2
import uk.b_2

/**
 * workManager comes from an unqualified WorkManager binding; a differently typed result throws
 * ClassCastException.
 */
val ManagerDefinition: b_2.(a_2) -> NotificationScheduler = {
    NotificationScheduler(
        workManager = a(null, WorkManager::class, null) as WorkManager,
        notificationPreferenceRepository = a(null, NotificationPreferenceRepository::class, null) as NotificationPreferenceRepository,
        alarmRepository = a(null, AlarmRepository::class, null) as AlarmRepository,
    )
}
