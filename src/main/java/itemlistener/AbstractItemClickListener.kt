/*
 * Base for item click listeners whose onClick returns nothing. The bind and unbind callbacks are
 * final no-ops, so subclasses implement only onClick.
 */
package itemlistener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import items.AdapterItem
import items.ItemAdapter

abstract class AbstractItemClickListener<in Item : AdapterItem<out RecyclerView.ViewHolder>> : ViewHolderCallback<Item>{


    abstract fun onClick(view: View, position: Int, adapter: ItemAdapter<Item>, item: Item)

    final override fun onBind(viewHolder: RecyclerView.ViewHolder) {
        // No implementation here
    }

    final override fun onUnbind(viewHolder: RecyclerView.ViewHolder) {
        // No implementation here
    }
}
