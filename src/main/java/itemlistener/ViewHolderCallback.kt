/*
 * Callback contract told when a RecyclerView view holder is bound or unbound.
 */
package itemlistener

import androidx.recyclerview.widget.RecyclerView
import items.AdapterItem

interface ViewHolderCallback<in Item : AdapterItem<out RecyclerView.ViewHolder>> {
    fun onBind(viewHolder: RecyclerView.ViewHolder)
    fun onUnbind(viewHolder: RecyclerView.ViewHolder)
}
