/*
 * Converts Quote objects to and from JSON objects whose keys match Quote's eleven properties.
 * fromJson reads keys in any order, skips unknown ones, and clears one bit of mask0 for each
 * optional key it sees; id is the only key that must be present. If every optional key appeared,
 * Quote is built directly. Otherwise a default-argument constructor, looked up by reflection once
 * and cached, receives the mask so that absent keys take Quote's declared defaults. toJson writes
 * all eleven keys in a fixed order and refuses a null value.
 */
package rocks.tommylee.apps.zen.repository.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuoteJsonAdapter(moshi: Moshi) : JsonAdapter<Quote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "authorId", "categoryId",
      "body", "origin", "authorName", "category", "tags", "isBookmark", "viewed", "compiledBy")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "id")

  /**
   * Shared by authorId and categoryId; javaObjectType requests the boxed Integer type, whose
   * adapter can return null for a JSON null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "authorId")

  /**
   * Serves all six nullable string properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "body")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isBookmark")

  @Volatile
  private var constructorCache: Constructor<Quote>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Quote").append(')') }

  override fun fromJson(reader: JsonReader): Quote {
    // Bit n stands for the nth entry of options; only bits 1 to 10 are ever cleared, because id
    // has no default and must come from the JSON.
    var mask0 = -1
    var id: Int? = null
    var authorId: Int? = null
    var categoryId: Int? = null
    var body: String? = null
    var origin: String? = null
    var authorName: String? = null
    var category: String? = null
    var tags: String? = null
    var isBookmark: Boolean = false
    var viewed: Boolean = false
    var compiledBy: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          authorId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          categoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // A JSON null is kept as null and still clears this key's bit, so Quote's default for
          // body is not applied in that case.
          body = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          origin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          authorName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          category = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          tags = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          // The Boolean properties are non-null, so an explicit JSON null here is an error rather
          // than a value, unlike the string and Int fields.
          isBookmark = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isBookmark", "isBookmark", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          viewed = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("viewed", "viewed", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          compiledBy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 to 10 from -1 gives 0xfffff801, which means every optional key was read.
    // Example: an object lacking only tags leaves bit 7 set, giving 0xfffff881, so the reflective
    // branch runs and tags takes its default.
    if (mask0 == 0xfffff801.toInt()) {
        @Suppress("UNCHECKED_CAST")
        return Quote(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            authorId = authorId,
            categoryId = categoryId,
            body = body,
            origin = origin,
            authorName = authorName,
            category = category,
            tags = tags,
            isBookmark = isBookmark,
            viewed = viewed,
            compiledBy = compiledBy
        )
    } else {
        // The parameter types mirror Quote's primary constructor, followed by an Int mask and the
        // default-constructor marker; if Quote's properties change, this list and the arguments
        // below must change with it.
        val localConstructor = this.constructorCache ?:
            Quote::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
        // mask0 is passed through unchanged, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            authorId,
            categoryId,
            body,
            origin,
            authorName,
            category,
            tags,
            isBookmark,
            viewed,
            compiledBy,
            mask0,
            null
        )
    }
  }

  /**
   * Keys are written in the same order as options; callers that need to write a null Quote must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Quote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("authorId")
    nullableIntAdapter.toJson(writer, value.authorId)
    writer.name("categoryId")
    nullableIntAdapter.toJson(writer, value.categoryId)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("origin")
    stringAdapter.toJson(writer, value.origin)
    writer.name("authorName")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("tags")
    stringAdapter.toJson(writer, value.tags)
    writer.name("isBookmark")
    booleanAdapter.toJson(writer, value.isBookmark)
    writer.name("viewed")
    booleanAdapter.toJson(writer, value.viewed)
    writer.name("compiledBy")
    stringAdapter.toJson(writer, value.compiledBy)
    writer.endObject()
  }
}
