package nodes

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * BRVAH node under the name its subclasses use: getChildren gives BRVAH's childNode. It extends
 * the expandable node (z5.a_2) so that ExpandableNode is both a ListNode and a BRVAH BaseExpandNode.
 */
abstract class ListNode : z5.a_2() {
    abstract fun getChildren(): MutableList<ListNode>?

    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = getChildren() as MutableList<BaseNode>?
}
