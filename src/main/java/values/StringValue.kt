/*
 * Wraps a String as a Scope2 value whose equality, hashing and text all come from that string
 * alone.
 */
package values

class StringValue(override val value: String) : Scope2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StringValue) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
