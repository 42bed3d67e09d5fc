/*
 * Returns the value property of whatever Wrapper it is given.
 */
package app.common

val FIELD_SELECTOR: (Wrapper) -> Any? = { it.value }
