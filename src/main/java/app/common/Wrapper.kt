package app.common

/**
 * A holder of one value, as FIELD_SELECTOR reads it.
 */
interface Wrapper {
    val value: Any?
}
