/*
 * Converts QuoteUiModel to and from a JSON object with eleven named properties, handing each value
 * to an adapter that the Moshi instance supplies when this adapter is built. fromJson reads names
 * in any order and keeps each value in a local. It also clears that property's bit in an int mask.
 * After the object closes, the mask decides between calling the primary constructor directly and
 * calling the defaults constructor reflectively. That constructor is looked up once and cached in
 * constructorRef. toJson writes all eleven names in one fixed order.
 */
package rocks.tommylee.apps.maruneko.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import le.y_2

/**
 * Moshi adapter for [QuoteUiModel]. Properties missing from the JSON fall back to the
 * model's default values.
 */
class QuoteUiModelJsonAdapter(moshi: Moshi) : JsonAdapter<QuoteUiModel>() {
    /**
     * selectName returns a position in this list, so the order here must match the numbered
     * branches in fromJson: quoteId is 0 and todayModel is 10.
     */
    private val options = JsonReader.Options.of("quoteId", "content", "bookmark",
            "lastSeen", "lastSeenDate", "author", "appName", "isPinned", "origin",
            "tags", "todayModel")
    private val quoteIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "quoteId")
    /**
     * One nullable string adapter serves content, lastSeenDate and appName, and one boolean
     * adapter serves both bookmark and isPinned.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "bookmark")
    /**
     * The boxed Boolean type is used because lastSeen may be null, while bookmark and isPinned use
     * the primitive-backed adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "lastSeen")
    private val authorUiModelAdapter: JsonAdapter<AuthorUiModel> = moshi.adapter(
            AuthorUiModel::class.java, emptySet(), "author")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "origin")
    private val listOfTagAdapter: JsonAdapter<List<Tag>> = moshi.adapter(y_2.d(Tag::class.java),
            emptySet(), "tags")
    private val nullableTodayModelAdapter: JsonAdapter<TodayModel?> = moshi.adapter(
            TodayModel::class.java, emptySet(), "todayModel")

    /**
     * Filled lazily on the first fromJson call that lacks a property. The volatile write lets
     * other threads reuse the cached constructor instead of looking it up again.
     */
    @Volatile
    private var constructorRef: Constructor<QuoteUiModel>? = null

    override fun fromJson(reader: JsonReader): QuoteUiModel {
        // The primitive-backed locals start at 0 or false rather than null. On the reflective path
        // a null cannot be unboxed into an int or boolean parameter, and the constructor ignores
        // these values when their mask bit is still set.
        var quoteId: Int? = 0
        var content: String? = null
        var bookmark: Boolean? = false
        var lastSeen: Boolean? = null
        var lastSeenDate: String? = null
        var author: AuthorUiModel? = null
        var appName: String? = null
        var isPinned: Boolean? = false
        var origin: String? = null
        var tags: List<Tag>? = null
        var todayModel: TodayModel? = null
        // One bit per property; a cleared bit means the property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one and the bit
            // stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-nullable property throws here. An absent key
                    // never reaches this branch and is left to the defaults path.
                    quoteId = quoteIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "quoteId", "quoteId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit, so the object gets null rather than
                    // the model's default for content.
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bookmark = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bookmark", "bookmark", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    lastSeen = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    lastSeenDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    author = authorUiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "author", "author", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isPinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isPinned", "isPinned", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
                            "origin", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    tags = listOfTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                            "tags", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    todayModel = nullableTodayModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // Eleven properties give bits 0x1 to 0x400. Clearing all of them from -1 leaves
        // 0xFFFFF800, which is -2048. If only quoteId and content were read, the mask is -1 and
        // ~0x3 = -4, so this branch is skipped.
        if (mask0 == -2048) {
            // Every property was present, so the primary constructor can be used directly.
            return QuoteUiModel(
                quoteId = quoteId as Int,
                content = content,
                bookmark = bookmark as Boolean,
                lastSeen = lastSeen,
                lastSeenDate = lastSeenDate,
                author = author as AuthorUiModel,
                appName = appName,
                isPinned = isPinned as Boolean,
                origin = origin as String,
                tags = tags as List<Tag>,
                todayModel = todayModel
                )
        } else {
            // Let the synthetic defaults constructor fill in the missing properties.
            val localConstructor: Constructor<QuoteUiModel> = this.constructorRef
                    ?: QuoteUiModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            AuthorUiModel::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            List::class.java,
                            TodayModel::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // In Kotlin's defaults constructor, a set bit means the default for that parameter is
            // used. So for a mask of -4, every argument after content is replaced by its default.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                quoteId,
                content,
                bookmark,
                lastSeen,
                lastSeenDate,
                author,
                appName,
                isPinned,
                origin,
                tags,
                todayModel,
                mask0,
                null
                )
        }
    }

    /**
     * Only a non-null value can be written. Every property name is written each time, in the same
     * order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: QuoteUiModel?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quoteId")
        quoteIdAdapter.toJson(writer, value.quoteId)
        writer.name("content")
        // For a null content, whether null is emitted or the name is dropped follows the
        // JsonWriter's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("bookmark")
        booleanAdapter.toJson(writer, value.bookmark)
        writer.name("lastSeen")
        nullableBooleanAdapter.toJson(writer, value.lastSeen)
        writer.name("lastSeenDate")
        nullableStringAdapter.toJson(writer, value.lastSeenDate)
        writer.name("author")
        authorUiModelAdapter.toJson(writer, value.author)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("isPinned")
        booleanAdapter.toJson(writer, value.isPinned)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("tags")
        listOfTagAdapter.toJson(writer, value.tags)
        writer.name("todayModel")
        nullableTodayModelAdapter.toJson(writer, value.todayModel)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is 21 characters for the prefix, 12 for the type name and 1 for the
        // closing parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("QuoteUiModel").append(')')
        return sb.toString()
    }
}
