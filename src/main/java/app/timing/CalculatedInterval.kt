/*
 * Pairs a wait duration with an instant; duration aliases untilNext.
 */
package app.timing

import java.time.Duration
import java.time.Instant

data class CalculatedInterval(val untilNext: Duration, val time: Instant) {
    val duration: Duration get() = untilNext
}
