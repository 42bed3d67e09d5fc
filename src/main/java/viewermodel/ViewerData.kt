package viewermodel

import app.transport.ViewerPage

/** The viewer's pages and where the pager stands. */
data class ViewerData(
    val items: List<ViewerPage> = listOf(),
    val snapshot: ViewerSnapshot = ViewerSnapshot(),
)

/** The page to show and the transport type the pages came from (4: the pinned quote). */
data class ViewerSnapshot(
    val currentIndex: Int = 0,
    val mode: Int = 0,
)
