package app.di3

import app.alarm.AlarmRepository
import app.collections2.NotificationPreferenceRepository
import app.scheduler.NotificationScheduler
import rk.a_2
import uk.b_2

/**
 * workManager comes from an unqualified k2.r binding; a differently typed result throws
 * ClassCastException.
 */
val ManagerDefinition: b_2.(a_2) -> NotificationScheduler = {
    NotificationScheduler(
        workManager = a(null, k2.r::class, null) as k2.r,
        notificationPreferenceRepository = a(null, NotificationPreferenceRepository::class, null) as NotificationPreferenceRepository,
        alarmRepository = a(null, AlarmRepository::class, null) as AlarmRepository,
    )
}
