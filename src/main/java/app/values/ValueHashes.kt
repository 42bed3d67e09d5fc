package app.values

import app.transport.TransportType

/** The hash of a viewer list source kept as an int (TransportType's ordinal + 1). */
object ValueHashes {
    @JvmStatic
    fun hash(type: Int): Int = TransportType.values()[type - 1].hashCode()
}
