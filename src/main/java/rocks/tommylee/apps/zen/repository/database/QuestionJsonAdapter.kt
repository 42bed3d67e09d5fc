/*
 * Converts Question objects to and from JSON objects with the keys id, question and isSeen,
 * reading and writing each value through a Moshi adapter for its type. fromJson walks the object's
 * keys once. It fails when id or question is null or missing, and it records in a bit mask whether
 * isSeen appeared. When isSeen appeared, Question is built directly; otherwise a default-argument
 * constructor, found by reflection and cached across calls, fills isSeen in. toJson writes all
 * three keys and rejects a null value.
 */
package rocks.tommylee.apps.zen.repository.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
  /**
   * selectName returns a key's position in this list, so the numbered branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "question",
      "isSeen")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "id")

  private val questionAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "question")

  private val isSeenAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSeen")

  @Volatile
  private var constructorCache: Constructor<Question>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Question").append(')') }

  override fun fromJson(reader: JsonReader): Question {
    // -1 sets every bit, and only bit 2 (isSeen) is ever cleared; a bit still set at construction
    // tells the constructor to use that parameter's default.
    var mask0 = -1
    var id: Int? = null
    var question: String? = null
    var isSeen: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> question = questionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("question", "question", reader)
        2 -> {
          isSeen = isSeenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSeen", "isSeen", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 cleared is 0xfffffffb, so this branch runs only when isSeen was in the JSON; a
    // missing isSeen leaves mask0 at -1 and takes the reflective path.
    if (mask0 == 0xfffffffb.toInt()) {
        @Suppress("UNCHECKED_CAST")
        return Question(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            isSeen = isSeen
        )
    } else {
        val localConstructor = this.constructorCache ?: Question::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            question ?: throw Util.missingProperty("question", "question", reader),
            isSeen,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value: Question?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("question")
    questionAdapter.toJson(writer, value.question)
    writer.name("isSeen")
    isSeenAdapter.toJson(writer, value.isSeen)
    writer.endObject()
  }
}
