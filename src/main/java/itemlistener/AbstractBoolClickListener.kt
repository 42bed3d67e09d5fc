/*
 * Base for item click listeners whose handler returns a Boolean. onBind and onUnbind are final
 * no-ops, so subclasses supply only onClick with the view, position, adapter and item.
 */
package itemlistener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import items.AdapterItem
import items.ItemAdapter

abstract class AbstractBoolClickListener<in Item : AdapterItem<out RecyclerView.ViewHolder>> : ViewHolderCallback<Item>{
    abstract fun onClick(view: View, position: Int, adapter: ItemAdapter<Item>, item: Item): Boolean

    final override fun onBind(viewHolder: RecyclerView.ViewHolder) {
        // No implementation here
    }

    final override fun onUnbind(viewHolder: RecyclerView.ViewHolder) {
        // No implementation here
    }
}
