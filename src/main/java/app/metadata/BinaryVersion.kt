package app.metadata

/**
 * Represents a version for metadata or compiled class files.
 * A version consists of major, minor and patch numbers (each of which is -1 when absent), as well as extra numbers.
 */
abstract class BinaryVersion(vararg val numbers: Int) {

    /**
     * Missing positions read as -1, so version (1) has minor and patch -1.
     */
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    val patch: Int = numbers.getOrElse(2) { -1 }

    val extraNumbers: List<Int> = if (numbers.size > 3) {
        // Only checked when extra numbers exist; the 1024 cap counts all numbers.
        require(numbers.size <= 1024) {
            "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}."
        }
        numbers.drop(3)
    } else {
        emptyList()
    }

    override fun equals(other: Any?): Boolean {
        // Different subclasses never compare equal, even with identical numbers.
        if (other == null || javaClass != other.javaClass) return false

        other as BinaryVersion

        return major == other.major &&
                minor == other.minor &&
                patch == other.patch &&
                extraNumbers == other.extraNumbers
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    /**
     * Stops at the first -1, so (1, -1, 3) prints "1"; no leading number prints "unknown".
     */
    override fun toString(): String =
        numbers.takeWhile { it != -1 }.let { if (it.isEmpty()) "unknown" else it.joinToString(separator = ".") }

}
