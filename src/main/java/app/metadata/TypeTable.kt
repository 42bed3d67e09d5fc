/*
 * Serves types from a protobuf type table by index, marking those at or beyond firstNullable as
 * nullable when bit 1 of the table's bitField is set.
 */
package app.metadata

import app.proto.ProtoType
import app.proto.ProtoTypeTable
import kotlinx.metadata.internal.protobuf.UninitializedMessageException

public class TypeTable(typeTable: ProtoTypeTable) {
    /**
     * Types from the given table; those from the first nullable index on are marked nullable.
     */
    public val types: List<ProtoType> = typeTable.typeList.let { types ->
        if ((typeTable.bitField and 1) == 1) {
            val firstNullable = typeTable.firstNullable
            // With firstNullable 2 and four types, indices 2 and 3 become rebuilt nullable copies
            // while 0 and 1 are returned unchanged.
            types.mapIndexed { i, m ->
                if (i >= firstNullable) {
                    val m2 = ProtoType.newBuilder(m)
                    m2.bitField = m2.bitField or 2
                    m2.nullable = true
                    val built = m2.buildPartial()
                    if (!built.isInitialized()) {
                        throw UninitializedMessageException()
                    }
                    built
                } else m
            }
        } else types
    }

    public fun getType(i: Int): ProtoType {
        return types[i]
    }

}
