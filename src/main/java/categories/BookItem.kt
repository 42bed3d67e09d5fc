package categories

import node.ListNode
import rocks.tommylee.apps.zen.ui.book.Book

class BookItem(

    val book: Book

) : ListNode() {

    /** The book under the name the book list's item tap reads. */
    val bookData: Book
        get() = book

    /**
     * Leaf node: null children means nothing expands under a book.
     */
    override fun getChildren(): MutableList<ListNode>? {
        return null
    }
}
