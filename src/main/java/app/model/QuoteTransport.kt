/*
 * QuoteTransport and Transport both name app.transport.QuoteTransport in this package.
 */
package app.model

typealias QuoteTransport = app.transport.QuoteTransport

typealias Transport = app.transport.QuoteTransport
