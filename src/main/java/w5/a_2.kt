package w5

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

/**
 * BRVAH BaseNodeAdapter under the short names its callers use: U addNodeProvider, W item type
 * (position first), X collapse, Y expand (each with whether the children follow), Z
 * expandOrCollapse with a payload, T setList, d data.
 */
abstract class a_2(nodeList: MutableList<BaseNode>?) : BaseNodeAdapter(nodeList) {
    fun U(provider: BaseNodeProvider) = addNodeProvider(provider)

    abstract fun W(position: Int, data: List<BaseNode>): Int

    override fun getItemType(data: List<BaseNode>, position: Int): Int = W(position, data)

    fun X(position: Int, withChildren: Boolean, animate: Boolean, notify: Boolean, parentPayload: Any?): Int =
        if (withChildren) collapseAndChild(position, animate, notify, parentPayload)
        else collapse(position, animate, notify, parentPayload)

    fun Y(position: Int, withChildren: Boolean, animate: Boolean, notify: Boolean, parentPayload: Any?): Int =
        if (withChildren) expandAndChild(position, animate, notify, parentPayload)
        else expand(position, animate, notify, parentPayload)

    fun Z(position: Int, parentPayload: Any?): Int = expandOrCollapse(position, true, true, parentPayload)

    fun T(list: Collection<BaseNode>?) = setList(list)

    val d: MutableList<BaseNode>
        get() = data
}
