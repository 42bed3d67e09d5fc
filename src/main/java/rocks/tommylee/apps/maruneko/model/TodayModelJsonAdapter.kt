/*
 * Converts TodayModel to and from a JSON object whose timeStamp is required. Because the model has
 * no default to fall back on, the adapter needs no mask or reflective constructor and always calls
 * the primary constructor directly. It rejects a timeStamp that is absent or explicitly null.
 */
package rocks.tommylee.apps.maruneko.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TodayModel]; the time stamp is required.
 */
class TodayModelJsonAdapter(moshi: Moshi) : JsonAdapter<TodayModel>() {
    private val options = JsonReader.Options.of("timeStamp")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "timeStamp")

    override fun fromJson(reader: JsonReader): TodayModel {
        // This local is nullable so that an absent key can be told apart from a real time stamp of
        // 0.
        var timeStamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here. A repeated key keeps the later value.
                0 -> timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeStamp", "timeStamp", reader)
            }
        }
        reader.endObject()
        // If the object ended without timeStamp, missingProperty throws instead of building a
        // model.
        return TodayModel(
            timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "timeStamp", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: TodayModel?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeStamp")
        longAdapter.toJson(writer, value.timeStamp)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 32 is 21 prefix characters plus 10 for TodayModel plus the closing
        // parenthesis.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("TodayModel").append(')')
        return sb.toString()
    }
}
