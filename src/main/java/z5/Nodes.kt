package z5

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** BRVAH BaseNode under the short name its callers use. */
typealias b_2 = BaseNode

/** BRVAH BaseNode.childNode under the short name its callers use. */
fun BaseNode.a(): MutableList<BaseNode>? = childNode

/** BRVAH BaseExpandNode under the short name its callers use; a = isExpanded. */
abstract class a_2 : BaseExpandNode() {
    var a: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
        }
}
