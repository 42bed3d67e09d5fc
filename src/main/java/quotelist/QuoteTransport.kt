/*
 * Lets quotelist code name the shared quote transport without its package.
 */
package quotelist

typealias QuoteTransport = app.transport.QuoteTransport
