package search

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Scores a row from its FTS4 matchinfo blob (the default "pcx" format: phrase count, column
 * count, then per phrase and column the hits in this row, in all rows and in how many rows).
 * Each phrase and column adds its hits in this row over its hits in all rows.
 */
fun ByteArray.matchScore(): Double {
    val info = ByteBuffer.wrap(this).order(ByteOrder.nativeOrder()).asIntBuffer()
    val phraseCount = info.get(0)
    val columnCount = info.get(1)
    var score = 0.0
    for (phrase in 0 until phraseCount) {
        for (column in 0 until columnCount) {
            val offset = 2 + 3 * (phrase * columnCount + column)
            val hitsThisRow = info.get(offset)
            val hitsAllRows = info.get(offset + 1)
            if (hitsThisRow > 0) score += hitsThisRow.toDouble() / hitsAllRows
        }
    }
    return score
}
