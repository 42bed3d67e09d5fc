/*
 * Selection event handler for RecyclerView items: attach, detach, touch, long click and reset do
 * nothing, setItems, onRelease and onClear always throw, and insertions or clicks throw only in
 * some cases. Loading the companion registers a new k_2 in Registry.handlers under this class.
 */
package ui.adapter

import android.view.MotionEvent
import android.view.View
import androidx.activity.k_2
import androidx.recyclerview.widget.RecyclerView
import app.registry.Registry
import app.selection.CollectionsRepository
import app.selection.SelectableItem
import app.selection.SelectionHelper
import app.selection.SelectionItem

class ItemEventHandler<Item : SelectionItem<out RecyclerView.ViewHolder>> : CollectionsRepository<Item> {

    override fun setItems(collection: MutableList<Item>) {
        throw NullPointerException()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Holds whenever itemCount is positive, e.g. 3 < 2 + 3 for start 3 and count 2; an empty
        // insertion, or a sum that overflows to negative, passes through.
        if (positionStart < itemCount + positionStart) {
            throw NullPointerException()
        }
    }

    override fun onAttached() {
    }

    override fun onTouch(
        v: View,
        event: MotionEvent,
        collection: SelectionHelper,
        item: Item
    ) {
    }

    override fun onDetached() {
    }

    override fun onRelease() {
        throw NullPointerException()
    }

    override fun onLongClick(
        v: View,
        collection: SelectionHelper,
        item: Item
    ) {
    }

    override fun onClick(
        v: View,
        position: Int,
        collection: SelectionHelper,
        item: Item
    ) {
        // currently only supports selectable items
        val selectable = item as? SelectableItem<*>
        // Items that are not SelectableItem, and unselected ones, fall through with no effect;
        // only a click on a selected item throws.
        if (selectable != null) {
            if (selectable.isSelected) {
                throw NullPointerException()
            }
        }
    }

    override fun onClear() {
        throw NullPointerException()
    }

    override fun onReset() {
    }

    companion object {
        @JvmField
        val defaultType = 0

        /**
         * Runs once, when the companion is initialized, keyed by this class.
         */
        init {
            Registry.handlers.put(ItemEventHandler::class.java, k_2())
        }

    }

}
