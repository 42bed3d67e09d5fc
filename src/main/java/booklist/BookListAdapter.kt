/*
 * Node list adapter that shows category sections and book items, each with its own registered
 * provider. It also registers the book and audio-book button ids for child clicks.
 */
package booklist

import app.invalidation.DispatchingListener
import app.ui.tree.BookNodeProvider
import app.ui.tree.CategoryNodeProvider
import categories.BookItem
import categories.CategorySection
import nodeadapter.NodeAdapter
import node.ListNode
import rocks.tommylee.apps.zen.R

class BookListAdapter() :
    NodeAdapter(null)
{
    /** The book item's tap, which BookNodeProvider hands on. */
    internal var l: DispatchingListener? = null

    init {
        addNodeProvider(CategoryNodeProvider())
        addNodeProvider(BookNodeProvider())
        addChildClickViewIds(R.id.imageview_btn_book, R.id.imageview_btn_audio_book)
    }

    companion object {}
    /**
     * Maps each node to a view type: 1 for a CategorySection, 2 for a BookItem and -1 for any
     * other ListNode. An element that is not a ListNode fails the cast.
     */
    override fun getItemType(position: Int, data: List<*>): Int {
        val node = data[position] as ListNode
        return when (node) {
            is CategorySection -> 1
            is BookItem -> 2
            else -> -1
        }
    }
}
