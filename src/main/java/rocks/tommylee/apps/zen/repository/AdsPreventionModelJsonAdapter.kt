/*
 * Converts AdsPreventionModel to and from a JSON object keyed preventionActivated and
 * lastTimeStamp. While reading, it records in a bit mask which keys appeared. When both keys
 * appear it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor through reflection, so each absent field takes its declared default. Writing always
 * emits both keys.
 */
package rocks.tommylee.apps.zen.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdsPreventionModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdsPreventionModel>() {
    /**
     * selectName returns positions in this list: 0 for preventionActivated, 1 for lastTimeStamp,
     * and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preventionActivated", "lastTimeStamp")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "preventionActivated")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "lastTimeStamp")

    /**
     * Caches the reflective constructor lookup; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdsPreventionModel>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AdsPreventionModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AdsPreventionModel {
        var preventionActivated: Boolean? = false
        var lastTimeStamp: Long? = 0L
        // Starts with all bits set; reading preventionActivated clears bit 0, and reading
        // lastTimeStamp clears bit 1.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a key that is present throws rather than falling back to the
                    // default.
                    preventionActivated =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preventionActivated", "preventionActivated", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lastTimeStamp =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastTimeStamp", "lastTimeStamp", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present, bits 0 and 1 are cleared, giving 0xfffffffc and the
        // direct constructor. With only lastTimeStamp present, the mask is 0xfffffffd, which takes
        // the reflective path.
        return if (mask == 0xfffffffc.toInt()) {
            AdsPreventionModel(
                preventionActivated = preventionActivated!!,
                lastTimeStamp = lastTimeStamp!!,
            )
        } else {
            val localConstructor: Constructor<AdsPreventionModel> = this.constructorRef ?:
            AdsPreventionModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Bits still set in mask tell the defaults constructor which arguments to replace with
            // their declared defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(preventionActivated, lastTimeStamp, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdsPreventionModel?) {
        // Null is rejected here, so writing a nullable value requires the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preventionActivated")
        booleanAdapter.toJson(writer, value_.preventionActivated)
        writer.name("lastTimeStamp")
        longAdapter.toJson(writer, value_.lastTimeStamp)
        writer.endObject()
    }
}
