/*
 * Leaf list node holding an answer string; it always reports no children.
 */
package app.quiz.model

import nodes.ListNode

class AnswerNode(
        val answer: String
) : ListNode() {
    override fun getChildren(): MutableList<ListNode>? {
        return null
    }
}
