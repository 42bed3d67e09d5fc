package dragging

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule

/**
 * BRVAH's draggable module handing its swipe events to an OnItemDragListener. Setting a listener
 * turns swiping on. onDragged runs before the module removes the row, so the listener still
 * finds the item at its position.
 */
class SwipeDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>) : BaseDraggableModule(baseQuickAdapter) {
    var dragListener: OnItemDragListener? = null
        set(value) {
            field = value
            isSwipeEnabled = value != null
        }

    override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder) {
        dragListener?.onDragStart(viewHolder)
    }

    override fun onItemSwiping(
        canvas: Canvas?,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        if (canvas != null && viewHolder != null) {
            dragListener?.onDragMoving(canvas, viewHolder)
        }
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        dragListener?.onDragged(viewHolder, getViewHolderPosition(viewHolder))
        super.onItemSwiped(viewHolder)
    }

    override fun onItemSwipeClear(viewHolder: RecyclerView.ViewHolder) {
        dragListener?.onDragEnd(viewHolder)
    }
}
