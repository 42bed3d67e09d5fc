package common

import app.transport.QuoteTransport

/**
 * The viewer transport for the saved bookmark list (typeId 2, bookmarks), opened at the tapped
 * quote's position.
 */
@Suppress("FunctionName")
fun BookmarkRemoved(typeId: Int, position: Int): QuoteTransport = QuoteTransport(typeId, size = position)
