/*
 * Converts Cluster objects to and from JSON objects. fromJson matches each key against options by
 * index, reads the value with the adapter for its type, and clears that index's bit in a mask.
 * When all eight keys were seen it calls the primary constructor. Otherwise it calls Cluster's
 * default-argument constructor through reflection, so the missing fields take their declared
 * defaults. toJson writes all eight keys in one fixed order, and the reflected constructor is
 * looked up once and cached in constructorRef.
 */
package rocks.tommylee.apps.zen.repository.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ClusterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cluster>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches and
     * mask bits in fromJson depend on this order: "id" is 0 with bit 0x1, and "isChosen" is 7 with
     * bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "iconId",
        "authorIds",
        "isUserCreated",
        "createdDate",
        "isChosen"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Obtained exactly like nullableStringAdapter, so title's null rejection comes only from the
     * explicit check in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "description"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "iconId"
    )

    /**
     * Shared by isUserCreated and isChosen.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isUserCreated"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "createdDate"
    )

    /**
     * Volatile so that a constructor stored by one thread is seen by others. Two threads racing
     * may both perform the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Cluster>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Cluster)"

    override fun fromJson(reader: JsonReader): Cluster {
        reader.beginObject()
        // For absent keys these starting values are ignored: a missing key leaves its mask bit
        // set, and the reflective path then uses Cluster's own default instead.
        var id: Int? = 0
        var title: String? = null
        var description: String? = null
        var iconId: Int? = null
        var authorIds: String? = null
        var isUserCreated: Boolean? = false
        var createdDate: Long? = 0L
        var isChosen: Boolean? = false

        // All bits start set, and bit i is cleared once the key at options index i has been read.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // unknown names are skipped together with their values
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for a non-null field throws here, rather than leaving a null for
                    // the !! below to hit.
                    if (id == null) throw unexpectedNull("id", "id", reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask = mask and 0x00000002.inv()
                }
                // nullable fields
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    iconId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    authorIds = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    isUserCreated = booleanAdapter.fromJson(reader)
                    if (isUserCreated == null) throw unexpectedNull(
                        "isUserCreated",
                        "isUserCreated",
                        reader
                    )
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    createdDate = longAdapter.fromJson(reader)
                    if (createdDate == null) throw unexpectedNull(
                        "createdDate",
                        "createdDate",
                        reader
                    )
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    isChosen = booleanAdapter.fromJson(reader)
                    if (isChosen == null) throw unexpectedNull("isChosen", "isChosen", reader)
                    mask = mask and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key appeared, every value is
        // known, and the direct constructor is enough.
        return if (mask == 0xffffff00.toInt()) {
            Cluster(
                id!!,
                title!!,
                description,
                iconId,
                authorIds,
                isUserCreated!!,
                createdDate!!,
                isChosen!!
            )
        } else {
            // For {"id":3,"title":"a"} the mask is 0xfffffffc. Bits 2 to 7 remain set, so the
            // default-argument constructor uses description "", iconId -1, authorIds "", false, 0
            // and false for the rest. The extra Int parameter receives the mask, and the last one
            // is the marker, passed as null.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<Cluster> = this.constructorRef
                ?: Cluster::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            localConstructor.newInstance(
                id,
                title,
                description,
                iconId,
                authorIds,
                isUserCreated,
                createdDate,
                isChosen,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Cluster?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in options order, and this includes isChosen, which Room does not
        // store.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("iconId")
        nullableIntAdapter.toJson(writer, value_.iconId)
        writer.name("authorIds")
        nullableStringAdapter.toJson(writer, value_.authorIds)
        writer.name("isUserCreated")
        booleanAdapter.toJson(writer, value_.isUserCreated)
        writer.name("createdDate")
        longAdapter.toJson(writer, value_.createdDate)
        writer.name("isChosen")
        booleanAdapter.toJson(writer, value_.isChosen)
        writer.endObject()
    }
}
