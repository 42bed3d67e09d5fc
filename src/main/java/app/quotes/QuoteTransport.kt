/*
 * Lets this package name app.transport.QuoteTransport without an import.
 */
package app.quotes

typealias QuoteTransport = app.transport.QuoteTransport
