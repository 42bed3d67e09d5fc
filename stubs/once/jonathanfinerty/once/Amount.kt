// Part of the Once stand-in: how many times a tag must have been done.
package jonathanfinerty.once

fun interface Amount {
    fun matches(count: Int): Boolean

    companion object {
        @JvmStatic
        fun exactly(times: Int): Amount = Amount { it == times }
    }
}
