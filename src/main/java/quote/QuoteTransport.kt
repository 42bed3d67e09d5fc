/*
 * Lets the quote package name the shared quote transport directly.
 */
package quote

typealias QuoteTransport = app.transport.QuoteTransport
