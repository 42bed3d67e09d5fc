/*
 * Lets this package name app.transport.QuoteTransport without an import.
 */
package app.quote

typealias QuoteTransport = app.transport.QuoteTransport
