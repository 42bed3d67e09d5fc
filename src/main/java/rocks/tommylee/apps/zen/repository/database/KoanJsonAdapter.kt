/*
 * Converts Koan objects to and from JSON objects in the same manner as ClusterJsonAdapter, except
 * that id has no default and is therefore required. fromJson clears a mask bit for each optional
 * key it reads. It then calls the primary constructor, or the reflective default-argument
 * constructor when some optional key was absent. Both paths throw missingProperty if id never
 * appeared. toJson writes all eight keys in options order.
 */
package rocks.tommylee.apps.zen.repository.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class KoanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Koan>() {
    /**
     * The indexes here are the branch values in fromJson and the bit positions in mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "content",
        "origin",
        "comment",
        "notes",
        "isBookmark",
        "isSeen"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Used for title, origin, comment and notes, which are nullable in Koan and are not
     * null-checked in fromJson. content uses its own adapter plus an explicit null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "content"
    )


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isBookmark"
    )

    @Volatile
    private var constructorRef: Constructor<Koan>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Koan)"

    override fun fromJson(reader: JsonReader): Koan {
        reader.beginObject()
        // id starts as null, unlike the other locals, so that its absence can be detected after
        // the loop.
        var id: Int? = null
        var title: String? = null
        var content: String? = null
        var origin: String? = null
        var comment: String? = null
        var notes: String? = null
        var isBookmark: Boolean? = false
        var isSeen: Boolean? = false

        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // unknown names are skipped together with their values
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No mask bit is cleared here: id has no default value in Koan, so bit 0 stays set
                // in both paths.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {

                    content = nonNullStringAdapter.fromJson(reader)
                    if (content == null) throw unexpectedNull( "content", "content", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    origin = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    notes = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    isBookmark = booleanAdapter.fromJson(reader)
                    if (isBookmark == null) throw unexpectedNull("isBookmark", "isBookmark", reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    isSeen = booleanAdapter.fromJson(reader)
                    if (isSeen == null) throw unexpectedNull("isSeen", "isSeen", reader)
                    mask = mask and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff01 means bits 1 to 7 are cleared, so all seven optional keys were read. id is
        // still checked separately because the mask does not track its presence.
        return if (mask == 0xffffff01.toInt()) {

            // Throws when the key was absent, since an explicit JSON null for id already threw in
            // the loop. The check also lets id be used as a non-null Int below.
            id ?: throw missingProperty("id", "id", reader)

            Koan(
                id,
                title,
                content!!,
                origin,
                comment,
                notes,
                isBookmark!!,
                isSeen!!
            )
        } else {
            // For {"id":5,"content":"x"} only bit 2 is cleared, giving 0xfffffffb. The
            // default-argument constructor then fills title, origin, comment and notes with "" and
            // both flags with false.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<Koan> = this.constructorRef
                ?: Koan::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // On this path the constructor is already looked up and cached before a missing id is
            // reported.
            id ?: throw missingProperty("id", "id", reader)

            localConstructor.newInstance(
                id,
                title,
                content,
                origin,
                comment,
                notes,
                isBookmark,
                isSeen,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Koan?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nonNullStringAdapter.toJson(writer, value_.content)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("notes")
        stringAdapter.toJson(writer, value_.notes)
        writer.name("isBookmark")
        booleanAdapter.toJson(writer, value_.isBookmark)
        writer.name("isSeen")
        booleanAdapter.toJson(writer, value_.isSeen)
        writer.endObject()
    }

}
