/*
 * Pairs a mutable locked flag with a fixed owner, and toString prints both on one line.
 */
package app.lock

data class LockState(var isLocked: Boolean = false, val owner: String = "") {
    override fun toString(): String = "Is locked: $isLocked | Owner: $owner"
}
