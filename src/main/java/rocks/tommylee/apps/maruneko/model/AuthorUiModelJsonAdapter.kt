/*
 * Converts AuthorUiModel to and from JSON with Moshi. fromJson walks the object once, stores each
 * known property in a local and clears one bit of a mask per property read. It then builds the
 * model directly when every property was present, or through the Kotlin constructor that applies
 * the parameter defaults. toJson always writes all eleven properties in declaration order. The
 * property order is shared by the options table, the bit values and the constructor arguments.
 */
package rocks.tommylee.apps.maruneko.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorUiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorUiModel>() {
    /**
     * Caches the reflective defaults constructor after the first partial object. Volatile makes a
     * stored reference visible to other threads; two threads racing may both look it up, which
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorUiModel>? = null

    /**
     * selectName returns the index in this list, so the positions here must match the when
     * branches in fromJson (0 is id, 10 is isChosen).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "profession", "photoId", "summary", "yearBorn", "yearDead", "yearBornDead",
        "wikiUrl", "photoCreditSource", "isChosen"
    )

    /**
     * One Int adapter serves both id and photoId, and one String adapter below serves every string
     * property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isChosen")

    override fun fromJson(reader: JsonReader): AuthorUiModel? {
        reader.beginObject()
        // These starting values are never used as results: when a property is missing its bit
        // stays set and the defaults constructor ignores the passed value.
        var id: Int? = 0
        var name: String? = null
        var profession: String? = null
        var photoId: Int? = 0
        var summary: String? = null
        var yearBorn: String? = null
        var yearDead: String? = null
        var yearBornDead: String? = null
        var wikiUrl: String? = null
        var photoCreditSource: String? = null
        var isChosen: Boolean? = false
        // Each set bit marks a property that was not read and keeps its default value.
        var mask0 = -1
        // Properties may come in any order, and a repeated name overwrites the earlier value while
        // clearing the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property fails the whole read through
                    // Util.unexpectedNull rather than falling back to the default.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    profession = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profession", "profession", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    photoId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photoId", "photoId", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    summary = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("summary", "summary", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    yearBorn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("yearBorn", "yearBorn", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    yearDead = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("yearDead", "yearDead", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    yearBornDead = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("yearBornDead", "yearBornDead", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    wikiUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wikiUrl", "wikiUrl", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    photoCreditSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photoCreditSource", "photoCreditSource", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isChosen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isChosen", "isChosen", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The eleven properties use bits 0 to 10, and 0xfffff800 is -1 with those bits cleared,
        // meaning every property was read. For example, an object with only id and name leaves
        // mask0 at -1 and not 0x3, that is 0xfffffffc, so the else branch runs and the constructor
        // fills in the other nine defaults.
        if (mask0 == 0xfffff800.toInt()) {
            return AuthorUiModel(
                id = id as Int,
                name = name as String,
                profession = profession as String,
                photoId = photoId as Int,
                summary = summary as String,
                yearBorn = yearBorn as String,
                yearDead = yearDead as String,
                yearBornDead = yearBornDead as String,
                wikiUrl = wikiUrl as String,
                photoCreditSource = photoCreditSource as String,
                isChosen = isChosen as Boolean
            )
        } else {
            // Missing properties are filled in by the constructor that applies the defaults.
            val localConstructor: Constructor<AuthorUiModel> = this.constructorRef
                ?: AuthorUiModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The Kotlin defaults constructor takes the normal arguments, then an int whose set
            // bits pick which parameters use their defaults, then a marker passed here as null.
            // The missing strings passed as null are therefore replaced, not stored.
            return localConstructor.newInstance(
                id,
                name,
                profession,
                photoId,
                summary,
                yearBorn,
                yearDead,
                yearBornDead,
                wikiUrl,
                photoCreditSource,
                isChosen,
                mask0,
                null
            )
        }
    }

    /**
     * Rejecting null here leaves null handling to the nullSafe wrapper. The output keys use the
     * same names as options, so output from toJson reads back through fromJson with no bits left
     * set.
     */
    override fun toJson(writer: JsonWriter, value_: AuthorUiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("profession")
        stringAdapter.toJson(writer, value_.profession)
        writer.name("photoId")
        intAdapter.toJson(writer, value_.photoId)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("yearBorn")
        stringAdapter.toJson(writer, value_.yearBorn)
        writer.name("yearDead")
        stringAdapter.toJson(writer, value_.yearDead)
        writer.name("yearBornDead")
        stringAdapter.toJson(writer, value_.yearBornDead)
        writer.name("wikiUrl")
        stringAdapter.toJson(writer, value_.wikiUrl)
        writer.name("photoCreditSource")
        stringAdapter.toJson(writer, value_.photoCreditSource)
        writer.name("isChosen")
        booleanAdapter.toJson(writer, value_.isChosen)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthorUiModel)"
}
