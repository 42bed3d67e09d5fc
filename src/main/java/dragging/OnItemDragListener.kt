package dragging

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe events of a list row: start, moving (drawn on the canvas), the row swiped away at its
 * position (called while the row's item is still in the adapter) and the end of the gesture.
 */
interface OnItemDragListener {
    fun onDragMoving(canvas: Canvas, holder: RecyclerView.ViewHolder)

    fun onDragEnd(holder: RecyclerView.ViewHolder)

    fun onDragged(holder: RecyclerView.ViewHolder, position: Int)

    fun onDragStart(viewHolder: RecyclerView.ViewHolder)
}
