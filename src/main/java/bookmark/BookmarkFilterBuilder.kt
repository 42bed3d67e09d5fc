/*
 * Fills in the bookmark filter sheet as a function applied to its builder, with three listed
 * entries for author, length and search. On confirm, the chosen position picks the action: author
 * and length reorder the view model's bookmarks and post the first page again, while search leaves
 * the list alone and opens another screen.
 */
package bookmark

import android.content.Intent
import com.maxkeppeler.sheets.option.DisplayMode
import com.maxkeppeler.sheets.option.Option as a_2
import com.maxkeppeler.sheets.option.OptionSheet as i_2
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment

class BookmarkFilterBuilder(private val fragment: BookmarkFragment) :
    Function1<i_2, Unit> {
    override fun invoke(builder: i_2) {
        builder.displayMode(DisplayMode.LIST)
        builder.title(builder.windowContext.getString(R.string.filter_by))
        val filterByAuthor = builder.windowContext.getString(R.string.filter_by_author)
        val filterByLength = builder.windowContext.getString(R.string.filter_by_length)
        val bookmarkSearch = builder.windowContext.getString(R.string.bookmark_search)
        // Entry order fixes the positions handled in onPositive below: 0 is author, 1 is length, 2 is
        // search. Reordering entries needs the when updated too.
        builder.with(
            arrayOf(
                a_2(
                    R.drawable.mn_ic_file_person,
                    filterByAuthor
                ),
                a_2(
                    R.drawable.mn_ic_align_left,
                    filterByLength
                ),
                a_2(
                    R.drawable.mn_ic_search,
                    bookmarkSearch
                )
            ).toMutableList()
        )
        builder.onPositive { i: Int, option: a_2 ->
            when (i) {
                0 -> {
                    // Returns at once; the sorting runs later in the view model's scope.
                    fragment.viewModel.filterByAuthor()
                }
                1 -> {
                    fragment.viewModel.filterByLength()
                }
                2 -> {
                    // The activity is named by a string, so moving or renaming that class fails
                    // only when this entry is chosen, not at compile time.
                    val intent = Intent().setClassName(builder.requireContext(), "rocks.tommylee.apps.zen.ui.search.SearchActivity")
                    // Tells the search screen to search among bookmarks.
                    intent.putExtra("BUNDLE_SEARCH_TYPE", "bookmark")
                    builder.requireContext().startActivity(intent)
                }
                else -> {}
            }
        }
    }
}
