package adapter

import android.view.View
import com.mikepenz.fastadapter.FastAdapter

/** FastAdapter under the short name its callers use for its ViewHolder: bind/unbind forward bindView/unbindView. */
class ItemAdapter {
    abstract class ViewHolder(view: View) : FastAdapter.ViewHolder<Item>(view) {
        abstract fun bind(item: Item, payloads: List<Any?>)

        abstract fun unbind(item: Item)

        override fun bindView(item: Item, payloads: List<Any>) = bind(item, payloads)

        override fun unbindView(item: Item) = unbind(item)
    }
}
