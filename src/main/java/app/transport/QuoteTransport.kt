package app.transport

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.repository.database.Cluster

/**
 * What the viewer opens: [type] is the ordinal of a [TransportType]; the other fields are read by
 * the types that need them (the given quotes, the author, the collection, the tag).
 */
@Parcelize
data class QuoteTransport @JvmOverloads constructor(
    val typeId: Int = 0,
    val authorId: Int = 0,
    val quotes: List<QuoteUiModel?> = listOf(),
    val size: Int = 0,
    val collection: Cluster? = null,
    val tag: String = "",
    val previousQuoteId: Int = -1,
) : Parcelable {

    constructor(kind: TransportType) : this(kind.ordinal)

    constructor(typeId: Int, tag: String, previousQuoteId: Int) :
        this(typeId, tag = tag, previousQuoteId = previousQuoteId, authorId = 0)

    @IgnoredOnParcel
    val type: TransportType
        get() = TransportType.values()[typeId]

    /** The same type, under the name the viewer's back reads. */
    @IgnoredOnParcel
    val kind: TransportType
        get() = type

    @IgnoredOnParcel
    val cluster: Cluster?
        get() = collection

    companion object {
        /** A quote card's quote with its related quotes. */
        const val ACTION_QUOTE = 3

        /** The pinned quote (or fresh quotes when none is pinned). */
        const val ACTION_EMPTY = 4
    }
}

/**
 * The viewer's list sources; a transport's type code is the ordinal. Ordinals 2 to 4 (bookmarks, a
 * dashboard quote, the pinned quote) ask the caller to refresh on return.
 */
enum class TransportType {
    QUOTES,
    AUTHOR,
    BOOKMARK,
    SINGLE,
    PINNED_QUOTE,
    RELATED,
    TODAY_ITEM,
    TAG_SEARCH,
    SEARCH,
    AUTHOR_LIST,
    NOTIFY,
    STICKY_PIN,
    WORD_MATCH,
}

/** The type codes under the names the quote page uses. */
object Type {
    const val WORD_MATCH = 12
}
