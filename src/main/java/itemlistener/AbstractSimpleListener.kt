/*
 * Base for listeners that only need reset(). onBind and onUnbind are final no-ops, so subclasses
 * cannot hook view holder binding.
 */
package itemlistener

import androidx.recyclerview.widget.RecyclerView
import items.AdapterItem

abstract class AbstractSimpleListener<in Item : AdapterItem<out RecyclerView.ViewHolder>> : ViewHolderCallback<Item>{

    abstract fun reset()

    final override fun onBind(viewHolder: RecyclerView.ViewHolder) {
        // No implementation here
    }

    final override fun onUnbind(viewHolder: RecyclerView.ViewHolder) {
        // No implementation here
    }
}
