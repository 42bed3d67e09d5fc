/*
 * Adapts BRVAH's node provider to abstract methods that take a ListNode: BRVAH reads itemViewType
 * and layoutId and calls convert and onClick with a BaseNode, and each forwards to the matching
 * subclass method.
 */
package provider

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import node.ListNode
import nodeadapter.NodeAdapter

/**
 * BRVAH BaseNodeProvider under the names its subclasses override: getItemType, getLayoutResId,
 * and convert and onClick on a ListNode.
 */
abstract class NodeProvider : BaseNodeProvider() {
    abstract fun getItemType(): Int

    abstract fun getLayoutResId(): Int

    abstract fun convert(holder: BaseViewHolder, item: ListNode)

    open fun onClick(helper: BaseViewHolder, view: View, data: ListNode, position: Int) {}

    override val itemViewType: Int
        get() = getItemType()

    override val layoutId: Int
        get() = getLayoutResId()

    /**
     * An item that is not a ListNode ends in a ClassCastException here.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) = convert(helper, item as ListNode)

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) =
        onClick(helper, view, data as ListNode, position)

    /**
     * The nullable cast passes a missing adapter on as null.
     */
    override fun getAdapter(): NodeAdapter? = super.getAdapter() as NodeAdapter?
}
