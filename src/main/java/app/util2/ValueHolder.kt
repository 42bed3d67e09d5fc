package app.util2

/**
 * A value together with a flag that marks whether it has been consumed.
 */
internal class ValueHolder<out T>(val value: T) {
	/**
	 * Starts false; getValueIfNotConsumed sets it, or callers mark it after reading.
	 */
	var consumed = false

	/**
	 * The consumed flag under the name the observers mark it with.
	 */
	var handled: Boolean
		get() = consumed
		set(value) {
			consumed = value
		}

	/**
	 * The value the first time it is asked for, null after that.
	 */
	fun getValueIfNotConsumed(): T? =
		if (consumed) {
			null
		} else {
			consumed = true
			value
		}
}
