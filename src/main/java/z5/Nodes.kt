package z5

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** BRVAH BaseNode under the short name its callers use. */
typealias b_2 = BaseNode

/** BRVAH BaseExpandNode under the short name its callers use; a = isExpanded. */
abstract class a_2 : BaseExpandNode() {
    val a: Boolean
        get() = isExpanded
}
