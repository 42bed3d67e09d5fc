/*
 * Renders a category header row, item type 1, showing the section's category name, and expands or
 * collapses that section when it is tapped.
 */
package app.ui.tree

import android.view.View
import categories.CategorySection
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import node.ListNode
import provider.NodeProvider
import rocks.tommylee.apps.zen.R

class CategoryNodeProvider : NodeProvider() {
    override fun convert(holder: BaseViewHolder, item: ListNode) {
        holder.setText(R.id.text_title, (item as CategorySection).category)
    }

    override fun getItemType(): Int = 1

    override fun getLayoutResId(): Int = R.layout.item_node_book_category

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ListNode,
        position: Int
    ) {
        // The !! throws if no adapter is attached yet; the tapped position picks which section
        // toggles.
        getAdapter()!!.toggleExpand(position, 110)
    }
}
