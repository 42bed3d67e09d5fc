package node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * BRVAH node under the name its callers use: getChildren gives the child nodes. Every node is an
 * expand node, so NodeAdapter can expand those that have children.
 */
abstract class ListNode : BaseExpandNode() {
    abstract fun getChildren(): MutableList<ListNode>?

    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = getChildren() as MutableList<BaseNode>?
}
