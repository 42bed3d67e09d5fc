/*
 * Lets this package name app.transport.QuoteTransport without an import.
 */
package app.event

typealias QuoteTransport = app.transport.QuoteTransport
