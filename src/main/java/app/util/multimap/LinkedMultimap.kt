package app.util.multimap

/**
 * Doubly-linked-list multimap
 *
 * @property head Sentinel node
 * @property index Map of items
 */
class LinkedMultimap<K, V> {

    /**
     * The sentinel's prev and next point to itself, so the list is circular and empty when
     * head.next is head.
     */
    val head = Node<K, V>(null)

    val index = HashMap<K, Node<K, V>>()

    /**
     * Node in the linked list
     *
     * @param key Item key
     */
    class Node<K, V>(val key: K?) {
        var values: ArrayList<V>? = null
        var prev: Node<K, V> = this
        var next: Node<K, V> = this
    }

    override fun toString(): String {
        val builder = StringBuilder("LinkedMultimap( ")
        var node = head.next
        while (node != head) {
            // A node whose values is null is printed with a count of 0.
            builder.append('{').append(node.key).append(':').append(node.values?.size ?: 0)
                .append('}')
            node = node.next
            if (node != head)
                builder.append(", ")
        }
        return builder.append(" )").toString()
    }
}
