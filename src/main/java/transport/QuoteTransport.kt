package transport

typealias QuoteTransport = app.transport.QuoteTransport
typealias TransportType = app.transport.TransportType

/**
 * The kinds the viewer's notification taps open: a daily notification the quote it sent (saved as
 * today's), the sticky notice the pinned quote.
 */
object QuoteKind {
    val NOTIFY = TransportType.TODAY_ITEM
    val STICKY_PIN = TransportType.PINNED_QUOTE
}
