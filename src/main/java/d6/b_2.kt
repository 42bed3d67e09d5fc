package d6

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BRVAH BaseNodeProvider under the short names its subclasses override: c itemViewType,
 * d layoutId, a convert, b convert with payloads, e onClick, f getAdapter.
 */
abstract class b_2 : BaseNodeProvider() {
    abstract fun c(): Int

    abstract fun d(): Int

    abstract fun a(holder: BaseViewHolder, item: BaseNode)

    open fun b(holder: BaseViewHolder, item: BaseNode, payloads: List<Any?>) {}

    open fun e(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {}

    fun f(): w5.a_2? = getAdapter() as w5.a_2?

    override val itemViewType: Int
        get() = c()

    override val layoutId: Int
        get() = d()

    override fun convert(helper: BaseViewHolder, item: BaseNode) = a(helper, item)

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) =
        b(helper, item, payloads)

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) =
        e(helper, view, data, position)
}
