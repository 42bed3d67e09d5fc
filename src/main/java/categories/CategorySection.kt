/*
 * An expandable node, collapsed at start, whose children are the very list it was given, labelled
 * by a category string.
 */
package categories

import node.ExpandableNode
import node.ListNode

class CategorySection(items: ArrayList<ListNode>, val category: String) : ExpandableNode() {

    val items: MutableList<ListNode> = items

    init {
        expanded = false
    }

    override fun getChildren(): MutableList<ListNode>? {
        return items
    }
}
