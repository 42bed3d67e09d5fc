/*
 * Converts Storage objects to and from JSON objects with the keys id, key, value and timestamp.
 * key and timestamp must be present and non-null; id and value may be absent, and mask0 records
 * which of them appeared. When both appeared, Storage is built directly. Otherwise a cached
 * default-argument constructor, found by reflection, applies Storage's defaults for the absent
 * ones. toJson writes all four keys and rejects a null value.
 */
package rocks.tommylee.apps.zen.repository.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StorageJsonAdapter(moshi: Moshi) : JsonAdapter<Storage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "value", "timestamp")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "id")

  /**
   * Serves both key and timestamp, each of which throws on a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  private val valueAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "value")

  @Volatile
  private var constructorCache: Constructor<Storage>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Storage").append(')') }

  override fun fromJson(reader: JsonReader): Storage {
    // Bit 0 tracks id and bit 2 tracks value; bits 1 and 3, for key and timestamp, stay set
    // because those properties have no default.
    var mask0 = -1
    // Starts at 0 rather than null; whether this 0 or Storage's own default reaches the object
    // depends on bit 0 of mask0.
    var id: Int = 0
    var key: String? = null
    var value: String? = null
    var timestamp: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> key = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("key", "key", reader)
        2 -> {
          value = valueAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> timestamp = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 2 from -1 gives 0xfffffffa. Example: JSON with key, value and timestamp
    // but no id leaves the mask at 0xfffffffb, so the reflective constructor supplies id's default
    // of 0.
    if (mask0 == 0xfffffffa.toInt()) {
        @Suppress("UNCHECKED_CAST")
        return Storage(
            id = id,
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value,
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    } else {
        // Found on the first defaults-path call and stored in constructorCache for later calls.
        val localConstructor = this.constructorCache ?:
            Storage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it }
        return localConstructor.newInstance(
            id,
            key ?: throw Util.missingProperty("key", "key", reader),
            value,
            timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            mask0,
            null
        )
    }
  }

  /**
   * A null Storage is rejected; writing null needs this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Storage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
