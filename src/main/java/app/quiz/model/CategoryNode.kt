/*
 * Expandable list node for a quiz category and its icon; it starts collapsed and returns the given
 * child list.
 */
package app.quiz.model

import nodes.ExpandableNode
import nodes.ListNode

class CategoryNode(
        val category: String,
        val icon: String,
        private val children: ArrayList<ListNode>
) : ExpandableNode() {
    init {
        expanded = false
    }


    override fun getChildren(): MutableList<ListNode> {
        return this.children
    }
}
