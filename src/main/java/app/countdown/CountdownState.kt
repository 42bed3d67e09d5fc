/*
 * Holds a countdown's remaining and total seconds and derives how much is left as a fraction.
 */
package app.countdown

data class CountdownState constructor(
    val secondsRemaining: Int? = 0,
    val totalSeconds: Int = 60,
    val placeholder: String = "-"
) {
    /**
     * A null remaining count counts as full, giving 1.0; 30 of 60 gives 0.5.
     */
    val progress = (secondsRemaining ?: totalSeconds).toFloat() / totalSeconds.toFloat()

    override fun toString(): String {
        return "Seconds Remaining $secondsRemaining, totalSeconds: $totalSeconds, progress: ${progress}"
    }
}
