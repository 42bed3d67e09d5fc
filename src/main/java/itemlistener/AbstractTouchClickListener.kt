/*
 * Base for listeners that get raw touch events on an item view, with its position, adapter and
 * item, and return a Boolean. The binding callbacks are final no-ops, so only onTouchClick is left
 * to implement.
 */
package itemlistener

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import items.AdapterItem
import items.ItemAdapter

abstract class AbstractTouchClickListener<in Item : AdapterItem<out RecyclerView.ViewHolder>> : ViewHolderCallback<Item>{

    abstract fun onTouchClick(
        view: View,
        event: MotionEvent,
        position: Int,
        adapter: ItemAdapter<Item>,
        item: Item
    ): Boolean

    final override fun onBind(viewHolder: RecyclerView.ViewHolder) {
        // No implementation here
    }

    final override fun onUnbind(viewHolder: RecyclerView.ViewHolder) {
        // No implementation here
    }
}
