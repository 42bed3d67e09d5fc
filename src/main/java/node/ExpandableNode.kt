package node

/**
 * A node with children; expanded is BRVAH's isExpanded.
 */
abstract class ExpandableNode : ListNode() {
    // BaseExpandNode's own setter already holds the JVM name setExpanded.
    @set:JvmName("setExpandedState")
    var expanded: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
        }
}
