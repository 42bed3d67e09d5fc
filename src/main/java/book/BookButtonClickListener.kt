/*
 * Handles taps on a book row's two buttons by opening a link with an ACTION_VIEW intent: the book
 * button uses the book's link, and the audiobook button uses the audiobook link or shows an info
 * toast when that link is empty. The untyped target is cast to BookFragment on every click, and
 * the extension properties below supply the links the listener reads.
 */
package book

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import bookitems.BookItemModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.book.Book
import util.Extensions

/**
 * The book buttons of the book list (moved here from app.invalidation.DispatchingListener):
 * imageview_btn_book opens the book's link, imageview_btn_audio_book its audiobook link or, when
 * it has none, a toast.
 */
internal class BookButtonClickListener(private val target: Any) : OnItemChildClickListener {

    override fun onItemChildClick(p0: BaseQuickAdapter<*, *>, view: View, p2: Int) {
        val adapter = p0
        val position = p2
        // The target must be a BookFragment; any other type throws ClassCastException on the first
        // click.
        val curr = target as BookFragment
        // The position indexes the adapter's current data, and the item there must be a
        // BookItemModel.
        val model = adapter.data[position] as BookItemModel

        when (view.id) {
            R.id.imageview_btn_audio_book -> {
                if (model.book.audiobookUrl.isEmpty()) {
                    Extensions.showToast(
                        curr,
                        R.string.toast_title_info,
                        R.string.toast_book_no_audiobook
                    )
                } else {
                    // requireContext throws if the fragment is no longer attached when the tap
                    // arrives.
                    val ctx = curr.requireContext()
                    val url = model.book.audiobookUrl
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        ctx.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(ctx, "Do you have a browser installed?", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            R.id.imageview_btn_book -> {
                val ctx = curr.requireContext()

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(model.book.bookUrl)
                    ctx.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(ctx, "Do you have a browser installed?", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}

/** The book's links under the names the book buttons read. */
internal val Book.bookUrl: String
    get() = book_link

internal val Book.audiobookUrl: String
    get() = audio_link
