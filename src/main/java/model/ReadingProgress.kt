/*
 * Holds the new and old x and y coordinates of a reading position.
 */
package model

data class ReadingProgress(
    val newX: Int,
    val newY: Int,
    val oldX: Int,
    val oldY: Int
)
