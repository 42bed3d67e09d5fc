package app.types

import app.transport.TransportType

/**
 * A viewer list source kept as an int (0 = none, else the TransportType's ordinal + 1): its
 * label, its name and back from a name.
 */
object TypeNames {
    @JvmStatic
    fun label(type: Int): String = if (type == 0) "null" else TransportType.values()[type - 1].toString()

    @JvmStatic
    fun name(type: Int): String = TransportType.values()[type - 1].name

    @JvmStatic
    fun valueOf(name: String?): Int = TransportType.valueOf(name!!).ordinal + 1
}
