package app.util2

/**
 * A value together with a flag that marks whether it has been consumed.
 */
internal class ValueHolder<out T>(val value: T) {
	/**
	 * Starts false; nothing here sets it, so callers mark it after reading.
	 */
	var consumed = false
}
