package c6

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import dragging.SwipeDraggableModule

/** BRVAH's draggable module marker under its short name; its module hands swipes to a dragging.OnItemDragListener. */
interface f : DraggableModule {
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule =
        SwipeDraggableModule(baseQuickAdapter)
}
