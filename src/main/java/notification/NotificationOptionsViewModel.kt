/*
 * Backs the settings screen for one delivery period. The host sets period first, because every
 * method reads it. setDeliveryTime, turnOn and turnOff write that period's stored preference and
 * call scheduleAll2. Results reach the UI through LiveData: deliveryTimeSummary holds the summary
 * text, toastMessage holds a message about how long until the next delivery, and
 * notificationEnabled holds the switch state.
 */
package notification

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.collections2.NotificationPreferenceRepository
import app.notification.NotificationTimingModel
import app.quote.share.BaseQuoteViewModel
import app.scheduler.NotificationScheduler
import app.share.TimeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import period.DeliveryPeriod
import rocks.tommylee.apps.zen.R

class NotificationOptionsSettingsViewModel(
    private val app: Application,
    private val notificationPreferenceRepository: NotificationPreferenceRepository,
    private val scheduler: NotificationScheduler,
) : BaseQuoteViewModel(app, null) {

    /**
     * Defaults to MORNING. Every repository lookup below uses the current value, so changing it
     * sends later calls to another period.
     */
    var period = DeliveryPeriod.MORNING

    val toastMessage = MutableLiveData<String>()
    val deliveryTimeSummary = MutableLiveData<String>()
    val notificationEnabled = MutableLiveData<Boolean>()

    /**
     * Launched in viewModelScope, which runs on the main thread, so the LiveData value can be set
     * directly. When isOff is true, the turned-off string is shown and the repository is not
     * queried.
     */
    fun getDeliveryTimeSummary(isOff: Boolean) {
        viewModelScope.launch {
            deliveryTimeSummary.value = if (isOff) {
                app.getString(R.string.notification_summary_turned_off)
            } else {
                notificationPreferenceRepository.getNotificationSummary(period)
            }
        }
    }

    fun sentToast(hour: Int, minute: Int) {
        getDeliveryTimeSummary(false)
        val duration = TimeUtils.timeUntil(hour, minute).duration
        var durationText = String.format(
            "%s d %sh %sm",
            duration.toDaysPart(),
            duration.toHoursPart(),
            duration.toMinutesPart()
        )

        // Leading zero units are dropped. For example, 0 days, 2 hours and 5 minutes gives "2h
        // 5m", and 0 days, 0 hours and 7 minutes gives "7m". If all three parts are zero, the
        // first full format "0 d 0h 0m" is kept.
        if (duration.toDaysPart() != 0L) durationText =
            String.format(
                "%s d %sh %sm",
                duration.toDaysPart(),
                duration.toHoursPart(),
                duration.toMinutesPart()
            )
        else if (duration.toHoursPart() != 0) durationText =
            String.format("%sh %sm", duration.toHoursPart(), duration.toMinutesPart())
        else if (duration.toMinutesPart() != 0) durationText =
            String.format("%sm", duration.toMinutesPart())

        // The when covers all four periods, so each label comes from that period's title string.
        val label = when (period) {
            DeliveryPeriod.EMERGENCY -> app.getString(R.string.notification_title_emergency)
            DeliveryPeriod.MORNING -> app.getString(R.string.notification_title_morning)
            DeliveryPeriod.AFTERNOON -> app.getString(R.string.notification_title_afternoon)
            DeliveryPeriod.EVENING -> app.getString(R.string.notification_title_evening)
        }

        val toastText = "$label: In around $durationText"
        viewModelScope.launch {
            toastMessage.value = toastText
        }
    }

    /**
     * Stores the chosen delivery time, activating the notification first if it was off.
     */
    fun setDeliveryTime(hour: Int, minute: Int) {
        // If the period is inactive, it is marked active with a synchronous commit, and
        // notificationEnabled is set to true so an observer can tick the switch before the time is
        // written.
        if (notificationPreferenceRepository.getNotificationPreference(period).isActive().not()) {
            val setting = notificationPreferenceRepository.getNotificationPreference(period)
            setting.preferences.edit(commit = true) { putBoolean(setting.keys.active.key, true) }
            notificationEnabled.value = true
        }
        val setting = notificationPreferenceRepository.getNotificationPreference(period)
        // Hour and minute are each committed synchronously before sentToast and scheduleAll2 run.
        setting.preferences.edit(commit = true) { putInt(setting.keys.hour.key, hour) }
        setting.preferences.edit(commit = true) { putInt(setting.keys.minute.key, minute) }
        sentToast(hour, minute)
        scheduler.scheduleAll2()
    }

    /**
     * Activates the period if it is off. Then, in a coroutine, it waits 100 ms without blocking,
     * reads the stored time, posts the toast and reschedules.
     */
    fun turnOn() {
        val settings = notificationPreferenceRepository.getNotificationPreference(period)
        if (settings.isActive().not()) {
            notificationPreferenceRepository.getNotificationPreference(
                period
            ).setIsActive(true)
        }
        viewModelScope.launch {
            delay(100)
            val duration: NotificationTimingModel = loadDuration()
            sentToast(duration.hour, duration.minute)
            scheduler.scheduleAll2()
        }
    }

    /**
     * Marks the period inactive and reschedules. No toast is sent and notificationEnabled is left
     * unchanged.
     */
    fun turnOff() {
        val setting = notificationPreferenceRepository.getNotificationPreference(period)
        setting.setIsActive(false)
        turnOffAfterDelay()
    }

    /**
     * Returns the stored hour and minute for the current period.
     */
    fun loadDuration(): NotificationTimingModel {
        val period = period
        val setting = notificationPreferenceRepository.getNotificationPreference(period)
        return NotificationTimingModel(setting.hour, setting.minute)
    }

    /**
     * Calls scheduleAll2 at once; nothing here waits.
     */
    private fun turnOffAfterDelay() {
        scheduler.scheduleAll2()
    }
}
