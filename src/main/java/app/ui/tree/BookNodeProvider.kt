/*
 * Renders a book row in the node tree list and forwards taps on it. convert casts the node to
 * BookItem, fills in title, author and tags, and picks the audio icon by whether the book has an
 * audio link. Taps go to the owning BookListAdapter with the tapped view's id and the position.
 */
package app.ui.tree

import android.view.View
import booklist.BookListAdapter
import categories.BookItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import node.ListNode
import provider.NodeProvider
import rocks.tommylee.apps.zen.R

class BookNodeProvider : NodeProvider() {
    override fun convert(holder: BaseViewHolder, item: ListNode) {
        // The cast throws for any node that is not a BookItem.
        val bookItem = item as BookItem
        holder.setText(R.id.text_title, bookItem.book.title)
        val book = bookItem.book
        holder.setText(R.id.text_author_name, book.author)
        holder.setText(R.id.text_tags, book.tags)
        // An empty link shows the music-off icon; any non-empty link shows the book music icon.
        if (book.audio_link.isEmpty()) {
            holder.setImageResource(R.id.imageview_btn_audio_book, R.drawable.mn_ic_round_music_off)
        } else {
            holder.setImageResource(R.id.imageview_btn_audio_book, R.drawable.mn_ic_book_music_outline)
        }
    }

    override fun getItemType(): Int = 2

    override fun getLayoutResId(): Int = R.layout.item_node_book

    /**
     * The adapter is cast to BookListAdapter, so this provider only works inside that adapter.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: ListNode, position: Int) {
        (getAdapter() as BookListAdapter).l?.onAction(view.id, position)
    }
}
