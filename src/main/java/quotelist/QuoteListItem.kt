/*
 * Gives quotelist code local names for viewer pages and list updates.
 */
package quotelist

typealias QuoteListItem = app.transport.ViewerPage

typealias QuoteListUpdate = app.transport.QuoteListUpdate
