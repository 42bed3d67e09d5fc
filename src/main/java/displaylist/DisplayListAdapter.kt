/*
 * Shows one DisplayListItem as a list row. The holder is built from the row layout, and on bind it
 * copies the item's identifier, uppercased key, timestamp and payload into four text views.
 */
package displaylist

import adapter.Item
import adapter.ItemAdapter
import android.view.View
import android.widget.TextView
import items.BaseItem
import rocks.tommylee.apps.zen.R
import java.util.Locale

class DisplayListAdapter : BaseItem<DisplayListAdapter.ViewHolder>() {

    var item: DisplayListItem? = null

    class ViewHolder(view: View) : ItemAdapter.ViewHolder(view) {

        val nameText = itemView.findViewById<TextView>(R.id.maruneko_display_list_item_name_text)!!
        val keyText = itemView.findViewById<TextView>(R.id.maruneko_display_list_item_key_text)!!
        val timestampText = itemView.findViewById<TextView>(R.id.maruneko_display_timestamp_text)!!
        val valueText = itemView.findViewById<TextView>(R.id.maruneko_display_list_item_value_text)!!

        override fun bind(item: Item, payloads: List<Any?>) {
            // The cast throws ClassCastException if this holder is bound to another item type; it
            // also smart-casts item for the lines below.
            item as DisplayListAdapter

            // When item is null the template still renders, giving the text "ID: null".
            nameText.text = "ID: ${item.item?.identifier}"

            // Uppercasing uses the device's default locale, so the same key can display
            // differently across locales.
            val key = item.item?.key?.uppercase(Locale.getDefault())
            keyText.text = "\uD83D\uDDDD $key"
            timestampText.text = item.item?.timestamp
            valueText.text = item.item?.payload
        }

        override fun unbind(item: Item) {
            item as DisplayListAdapter
            nameText.text = null
            timestampText.text = null
            valueText.text = null
        }
    }



    override val type: Int
        get() = R.id.maruneko_display_list_item_name_text

    override val layoutRes: Int
        get() = R.layout.maruneko_display_list_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)


}
