package app.ads.util

import kotlin.random.Random
import kotlin.ranges.random

/** IntRange.random(random) under the short name its callers use. */
object d_2 {
    @JvmStatic
    fun A(random: Random, range: IntRange): Int = range.random(random)
}
