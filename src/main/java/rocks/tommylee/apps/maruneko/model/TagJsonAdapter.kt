/*
 * Converts Tag to and from a JSON object with a single name property. When name is absent, the
 * model's default applies: fromJson tracks reads in a one-bit mask and uses the reflective
 * defaults constructor when the bit is still set. That constructor is cached in constructorRef
 * after its first lookup.
 */
package rocks.tommylee.apps.maruneko.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Tag]. A missing name falls back to the model's default value.
 */
class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
    private val options = JsonReader.Options.of("name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<Tag>? = null

    override fun fromJson(reader: JsonReader): Tag {
        // An explicit null for name throws in the branch below, so null reaches the constructor
        // only when the key is absent.
        var name: String? = null
        // A cleared bit means the property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // Reading name clears bit 0x1, and -1 with that bit cleared is -2. An object such as {}
        // leaves -1, so it goes to the defaults path.
        if (mask0 == -2) {
            return Tag(name = name as String)
        } else {
            // Let the synthetic defaults constructor fill in the missing property.
            val localConstructor: Constructor<Tag> = this.constructorRef
                    ?: Tag::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // With mask -1 the set bit tells the constructor to ignore the null name and use the
            // default.
            return localConstructor.newInstance(name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Tag?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 25 is 21 prefix characters plus 3 for Tag plus the closing parenthesis.
        val sb = StringBuilder(25)
        sb.append("GeneratedJsonAdapter(").append("Tag").append(')')
        return sb.toString()
    }
}
