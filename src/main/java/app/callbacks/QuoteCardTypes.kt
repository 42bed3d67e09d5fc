package app.callbacks

/**
 * The dashboard card kinds, as the card view's type attribute holds them: 1 is the random card
 * (bookmark and refresh), 2 the pinned card (pin and sticky pin).
 */
object QuoteCardTypes {

    const val RANDOM = 1

    const val PINNED = 2

    fun nameOf(type: Int): String = when (type) {
        RANDOM -> "RANDOM"
        PINNED -> "PINNED"
        else -> type.toString()
    }
}
