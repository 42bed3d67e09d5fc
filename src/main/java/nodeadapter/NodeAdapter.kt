package nodeadapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * BRVAH BaseNodeAdapter under the names its callers use: getItemType with the position first,
 * toggleExpand = expandOrCollapse with a payload, e = animationEnable, setNodes = setList,
 * v = getItem.
 */
abstract class NodeAdapter(nodeList: MutableList<BaseNode>?) : BaseNodeAdapter(nodeList) {
    abstract fun getItemType(position: Int, data: List<*>): Int

    override fun getItemType(data: List<BaseNode>, position: Int): Int = getItemType(position, data)

    fun toggleExpand(position: Int, parentPayload: Any?): Int = expandOrCollapse(position, true, true, parentPayload)

    var e: Boolean
        get() = animationEnable
        set(value) {
            animationEnable = value
        }

    fun setNodes(list: Collection<BaseNode>?) = setList(list)

    fun v(position: Int): BaseNode = getItem(position)
}
