package nodes

/** BRVAH BaseExpandNode under the name its subclasses use: expanded is isExpanded. */
abstract class ExpandableNode : ListNode() {
    var expanded: Boolean
        @JvmName("getExpandedState")
        get() = isExpanded
        @JvmName("setExpandedState")
        set(value) {
            isExpanded = value
        }
}
