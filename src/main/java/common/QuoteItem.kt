package common

/** A page of the viewer, under the name its state holds. */
typealias QuoteItem = app.transport.ViewerPage
