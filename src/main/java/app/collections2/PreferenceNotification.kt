/*
 * Gives live access to one delivery period's notification settings, using the keys and defaults
 * from a PeriodSettings model. Each getter reads preferences on every call, so it sees the latest
 * writes. In this class only setIsActive writes anything back.
 */
package app.collections2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.prefs.PeriodSettings
import app.share.formatTimestampLong

class PreferenceNotification(
    val sharedPreferences: SharedPreferences,
    val model: PeriodSettings
) {

    fun getHour(): Int =
        sharedPreferences.getInt(model.hour.key, model.hour.defaultValue)

    fun getMinute(): Int =
        sharedPreferences.getInt(model.minute.key, model.minute.defaultValue)

    fun isActive():Boolean =
        sharedPreferences.getBoolean(model.enabled.key, model.enabled.defaultValue)

    /**
     * Fixed at construction from model.period, unlike the preference-backed getters.
     */
    val activePeriod = model.period

    val activeDeliveryPeriod get() = activePeriod

    /**
     * These JVM names keep the property getters from clashing with getHour and getMinute.
     */
    @get:JvmName("hour")
    val hour: Int get() = getHour()

    @get:JvmName("minute")
    val minute: Int get() = getMinute()

    val keys: PeriodSettings get() = model

    val preferences: SharedPreferences get() = sharedPreferences

    fun setIsActive(active: Boolean) {
        // Commits synchronously so that readers see the new flag at once.
        sharedPreferences.edit(commit = true) { putBoolean(model.enabled.key, active) }
    }


    /**
     * Reads every value at call time and formats the two timestamps with formatTimestampLong.
     */
    override fun toString(): String {
        return "PreferenceNotification(" +
                "\nActive Period = ${isActive()}," +
                "\nHour = ${getHour()}," +
                "\nMinute = ${getMinute()}," +
                "\nTo beep = ${sharedPreferences.getBoolean(model.sound.key, model.sound.defaultValue)}," +
                "\nTimestamp = ${sharedPreferences.getLong(model.timingTimestamp.key,
                    model.timingTimestamp.defaultValue).formatTimestampLong()}," +
                "\nScheduled Future = ${sharedPreferences.getLong(model.scheduledTimestamp.key,
                    model.scheduledTimestamp.defaultValue).formatTimestampLong()}" +
                "\n)"
    }

}
