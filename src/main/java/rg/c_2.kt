package rg

import kotlin.random.Random

/** Random's statics under the short name their callers use: w = Random.Default. */
object c_2 {
    @JvmField
    val w: Random = Random.Default
}
