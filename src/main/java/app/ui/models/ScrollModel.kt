package app.ui.models

/**
 * Holds the new and old scroll coordinates for one scroll change.
 */
data class ScrollModel(
    val newX: Int,
    val newY: Int,
    val oldX: Int,
    val oldY: Int
)
