/*
 * Puts the app's quote transport type under the model package too.
 */
package model

typealias QuoteTransport = app.transport.QuoteTransport
