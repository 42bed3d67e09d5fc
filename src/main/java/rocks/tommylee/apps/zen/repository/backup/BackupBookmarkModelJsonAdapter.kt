/*
 * Reading walks the object's names once and matches each against a fixed name table by index.
 * Unknown keys are skipped, and the model is built only after the object closes, so both fields
 * must appear. Writing emits both keys in a fixed order. Each value goes through an Int or Boolean
 * adapter taken from the given Moshi when the adapter is constructed.
 */
package rocks.tommylee.apps.zen.repository.backup

import le.JsonAdapter
import le.JsonReader
import le.JsonWriter
import le.Moshi
import me.Util

/**
 * A `JsonAdapter` which converts instances of `BackupBookmarkModel`
 * to and from JSON.
 */
class BackupBookmarkModelJsonAdapter(moshi: Moshi) : JsonAdapter<BackupBookmarkModel>() {
  /**
   * selectName returns positions in this list: 0 for id, 1 for isBookmark, and -1 for any other
   * name.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id", "isBookmark")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val isBookmarkAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isBookmark")

  override fun fromJson(reader: JsonReader): BackupBookmarkModel {
    var id: Int? = null
    var isBookmark: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here; a key that never appears is caught after the
          // loop instead.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          isBookmark = isBookmarkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBookmark",
              "isBookmark", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so for example {"id":3} fails here on
    // isBookmark.
    return BackupBookmarkModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isBookmark = isBookmark ?: throw Util.missingProperty("isBookmark", "isBookmark",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BackupBookmarkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("isBookmark")
    isBookmarkAdapter.toJson(writer, value_.isBookmark)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 characters of prefix, 19 of class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BackupBookmarkModel").append(')') }
}
