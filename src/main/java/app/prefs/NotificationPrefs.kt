/*
 * Builds one PeriodSettings for each of the four delivery periods, each made of preference keys
 * read from string resources plus their default values. Every key is resolved once, while the
 * object is constructed, through getStringOrEmpty, so the Context must already be able to load
 * resources at that point. By default only morning is enabled, at 8:00; afternoon at 14:00,
 * evening at 20:00 and emergency at 16:00 start off, all with sound on and both timestamps at
 * zero.
 */
package app.prefs

import android.content.Context
import androidx.annotation.StringRes
import period.DeliveryPeriod
import rocks.tommylee.apps.zen.R

class NotificationPrefs(val context: Context) {
    /**
     * Arguments follow PeriodSettings order: enabled, hour, minute, sound, then the timing
     * timestamp and the scheduled timestamp.
     */
    val morning = PeriodSettings(
        DeliveryPeriod.MORNING,
        BooleanData(getStringOrEmpty(R.string.pref_deliver_daily_notification), true),
        IntegerData(getStringOrEmpty(R.string.pref_preferred_notification_hour), 8),
        IntegerData(getStringOrEmpty(R.string.pref_preferred_notification_minute), 0),
        BooleanData(getStringOrEmpty(R.string.pref_need_notification_sound), true),
        LongData(getStringOrEmpty(R.string.pref_notification_timing), 0L),
        LongData(getStringOrEmpty(R.string.pref_daily_notification_scheduled_timestamp), 0L)
    )

    /**
     * Afternoon reads its own resource ids, so its keys differ from morning's as long as those
     * strings differ.
     */
    val afternoon = PeriodSettings(
        DeliveryPeriod.AFTERNOON,
        BooleanData(getStringOrEmpty(R.string.pref_deliver_daily_afternoon_notification), false),
        IntegerData(getStringOrEmpty(R.string.pref_preferred_notification_afternoon_hour), 14),
        IntegerData(getStringOrEmpty(R.string.pref_preferred_notification_afternoon_minute), 0),
        BooleanData(getStringOrEmpty(R.string.pref_need_notification_afternoon_sound), true),
        LongData(getStringOrEmpty(R.string.pref_daily_notification_afternoon_timestamp), 0L),
        LongData(getStringOrEmpty(R.string.pref_daily_notification_afternoon_scheduled_timestamp), 0L)
    )

    val evening = PeriodSettings(
        DeliveryPeriod.EVENING,
        BooleanData(getStringOrEmpty(R.string.pref_deliver_daily_evening_notification), false),
        IntegerData(getStringOrEmpty(R.string.pref_preferred_notification_evening_hour), 20),
        IntegerData(getStringOrEmpty(R.string.pref_preferred_notification_evening_minute), 0),
        BooleanData(getStringOrEmpty(R.string.pref_need_notification_evening_sound), true),
        LongData(getStringOrEmpty(R.string.pref_daily_notification_evening_timestamp), 0L),
        LongData(getStringOrEmpty(R.string.pref_daily_notification_evening_scheduled_timestamp), 0L)
    )

    val emergency = PeriodSettings(
        DeliveryPeriod.EMERGENCY,
        BooleanData(getStringOrEmpty(R.string.pref_deliver_daily_emergency_notification), false),
        IntegerData(getStringOrEmpty(R.string.pref_preferred_notification_emergency_hour), 16),
        IntegerData(getStringOrEmpty(R.string.pref_preferred_notification_emergency_minute), 0),
        BooleanData(getStringOrEmpty(R.string.pref_need_notification_emergency_sound), true),
        LongData(getStringOrEmpty(R.string.pref_daily_notification_emergency_timestamp), 0L),
        LongData(getStringOrEmpty(R.string.pref_daily_notification_emergency_scheduled_timestamp), 0L)
    )

    /**
     * These getters return the same instances as the fields above, so either name reaches the same
     * settings.
     */
    val morningSettings: PeriodSettings get() = morning

    val afternoonSettings: PeriodSettings get() = afternoon

    val eveningSettings: PeriodSettings get() = evening

    val emergencySettings: PeriodSettings get() = emergency

    /**
     * A resource id that does not exist makes getString throw instead of giving an empty string.
     */
    fun getStringOrEmpty(@StringRes id: Int): String = context.getString(id) ?: ""
}
