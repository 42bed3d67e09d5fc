/*
 * Base selector that keeps an optional adapter and the selected position, starting at -1;
 * subclasses cannot override setSelectedIndex, which just stores the value.
 */
package app.selection

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractItemSelector<Item : ListItem<out RecyclerView.b0>> :
    ItemSelector<Item> {

    var adapter: ItemListAdapter<Item>? = null;

    /**
     * Represents the selected Position of the Adapter.
     */
    @JvmField
    var selectedIndex = -1

    final override fun setSelectedIndex(value: Int) {
        selectedIndex = value
    }
}
