package app.dialogstyle

/**
 * The dialog builder's button style codes (its negativeButtonStyle), in order; 0 is the builder's
 * buttonStyleFlat.
 */
object DialogStyles {
    @JvmStatic
    fun values(): IntArray = intArrayOf(0, 1, 2)
}
