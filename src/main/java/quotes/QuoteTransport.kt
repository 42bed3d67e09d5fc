/*
 * Lets quotes code name the shared quote transport without its package.
 */
package quotes

typealias QuoteTransport = app.transport.QuoteTransport
