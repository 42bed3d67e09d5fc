/*
 * Computes the wait until the next occurrence of a clock time, and formats epoch-millisecond
 * timestamps and the current time as strings. timeUntil moves a target that has passed, or is at
 * most 15 minutes away, to the next day. Several helpers return the same current epoch
 * milliseconds.
 */
package app.share

import app.timing.CalculatedInterval
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale

object TimeUtils {
    const val ZERO = 0

    val SHARED_PREF_DATE_FORMATTER: SimpleDateFormat = SimpleDateFormat(
        "EEE, dd MMM yyyy HH:mm:ss.SSS a z",
        Locale.getDefault()
    )

    /**
     * Picked once, when TimeUtils is first loaded, from 1 to 59 inclusive.
     */
    val random: Int = (1..59).random()

    fun timeUntil(targetHour: Int, targetMinute: Int): CalculatedInterval {
        val now = OffsetDateTime.now()
        var targetToday = OffsetDateTime.now().withHour(targetHour).withMinute(targetMinute).withSecond(ZERO).withNano(ZERO)
        val buffer = 15L

        // Example: at 08:50 a 09:00 target is 10 minutes away, within the 15-minute buffer, so it
        // moves to 09:00 tomorrow; at 08:40 it stays today.
        if (targetToday.isBefore(now) || targetToday.isEqual(now)) {
            targetToday = targetToday.plusDays(1L)
        } else if (targetToday.isAfter(now) && Duration.between(now, targetToday).toMinutes() <= buffer) {
            targetToday = targetToday.plusDays(1L)
        }

        var duration = Duration.between(now, targetToday)

        if (duration.isNegative) {
            duration = Duration.between(targetToday, now)
        }

        return CalculatedInterval(duration, targetToday.toInstant())
    }

    fun formatTimestamp(timestamp: Long, format: FormatStyle): String {
        // Zero is treated as unset and gets a fixed message rather than a formatted epoch start.
        if (timestamp == 0L) {
            return "Time is at zero"
        }
        val formatter: DateTimeFormatter = DateTimeFormatter
            .ofLocalizedDateTime(format)
            .withLocale(Locale.UK)
            .withZone(ZoneId.systemDefault())

        return formatter.format(Instant.ofEpochMilli(timestamp))
    }

    fun formatTimestampLong(timestamp: Long): String = formatTimestamp(timestamp, FormatStyle.LONG)

    fun currentDateTimeString(): String {
        // Any exception yields the string "0".
        return try {
            val calendar = Calendar.getInstance()
            val sdtf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            sdtf.format(calendar.time)
        } catch (e: Exception) {
            "0"
        }
    }

    fun currentTimeMillis(): Long =
        Instant.now().toEpochMilli()

    fun now(): Long = currentTimeMillis()

    fun startTime(): Long = currentTimeMillis()
}

/**
 * Top-level shortcut for calling without the TimeUtils prefix.
 */
fun currentTimestamp(): Long = TimeUtils.currentTimeMillis()

fun Long.formatTimestampLong(): String = TimeUtils.formatTimestampLong(this)
