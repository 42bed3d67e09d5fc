/*
 * Converts Book to and from JSON with explicit Moshi reader and writer calls. fromJson walks the
 * object once, matching each name against a fixed Options table whose index picks the field. It
 * then builds the Book and throws if any of the seven fields without a default never appeared.
 * toJson writes all eleven keys in declaration order, writing chapter and pdf even when they are
 * null. The Int, String and nullable-String delegate adapters are looked up once from the Moshi
 * instance at construction.
 */
package rocks.tommylee.apps.zen.ui.book

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for Book. Every field but the four share fields is required, and unknown keys are
 * ignored.
 */
class BookJsonAdapter(moshi: Moshi) : JsonAdapter<Book>() {
    /**
     * The position of each name here is the number matched in fromJson's when, so reordering these
     * names without renumbering the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "author", "subject", "tags", "book_link", "audio_link",
        "description", "source", "chapter", "pdf"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * One String adapter serves every non-null string field; the name argument only labels the
     * adapter in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chapter")

    override fun fromJson(reader: JsonReader): Book {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var author: String? = null
        var subject: String? = null
        var tags: String? = null
        var bookLink: String? = null
        var audioLink: String? = null
        // description and source start at the Book defaults, so a missing key gives an empty
        // string, but an explicit JSON null for either still throws.
        var description = ""
        var source = ""
        var chapter: String? = null
        var pdf: String? = null

        // If a key appears twice, the later value wins, because each branch simply reassigns its
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field throws unexpectedNull at once; a key that
                // never appears is caught later by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                3 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
                4 -> tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                5 -> bookLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("book_link", "book_link", reader)
                6 -> audioLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_link", "audio_link", reader)
                // The share fields may be left out: a book without a chapter is not shared.
                7 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                8 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                // chapter and pdf accept both a missing key and JSON null, and both leave the
                // field null.
                9 -> chapter = nullableStringAdapter.fromJson(reader)
                10 -> pdf = nullableStringAdapter.fromJson(reader)
                -1 -> {  // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: an object holding only id and title is read to the end and then fails here with
        // missingProperty for author, the first absent required field.
        return Book(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
                book_link = bookLink ?: throw Util.missingProperty("book_link", "book_link", reader),
                audio_link = audioLink ?: throw Util.missingProperty("audio_link", "audio_link", reader),
                description = description,
                source = source,
                chapter = chapter,
                pdf = pdf
        )
    }

    override fun toJson(writer: JsonWriter, value_: Book?) {
        // A nullable Book has to be written through nullSafe(); a bare null throws here.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_link")
        stringAdapter.toJson(writer, value_.book_link)
        writer.name("audio_link")
        stringAdapter.toJson(writer, value_.audio_link)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("chapter")
        nullableStringAdapter.toJson(writer, value_.chapter)
        writer.name("pdf")
        nullableStringAdapter.toJson(writer, value_.pdf)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 26 fits the result exactly: 20 characters for GeneratedJsonAdapter plus 6
        // for (Book).
        return buildString(26) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Book")
            append(')')
        }
    }
}
