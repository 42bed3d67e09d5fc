package rocks.tommylee.apps.zen.ui.bookmark

import android.view.View
import bookmark.BookmarkFilterBuilder
import com.maxkeppeler.sheets.option.OptionSheet

/**
 * Opens the bookmarks' filter sheet: by author, by length, or a search in the bookmarks (moved out
 * of bookmark/ClickDispatcher, kind 0).
 */
class BookmarkFilterClickListener(private val fragment: BookmarkFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = OptionSheet()
        val context = fragment.requireContext()
        val filter = BookmarkFilterBuilder(fragment)
        // The context is set first; filter then configures the sheet before it shows.
        builder.show(context) { filter.invoke(this) }
    }
}
