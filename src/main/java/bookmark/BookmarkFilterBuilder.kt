package bookmark

import android.content.Intent
import nd.a_2
import nd.i_2
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment
import rocks.tommylee.apps.zen.ui.search.SearchActivity

class BookmarkFilterBuilder(private val fragment: BookmarkFragment) :
    Function1<i_2, Unit> {
    override fun invoke(builder: i_2) {
        builder.q0 = 1
        builder.i0 = builder.l().getString(R.string.filter_by)
        val filterByAuthor = builder.l().getString(R.string.filter_by_author)
        val filterByLength = builder.l().getString(R.string.filter_by_length)
        val bookmarkSearch = builder.l().getString(R.string.bookmark_search)
        // Entry order fixes the positions handled in n0 below: 0 is author, 1 is length, 2 is
        // search. Reordering entries needs the when updated too.
        builder.o0.addAll(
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
            ).asList()
        )
        // Any position beyond 2 is ignored. Search opens SearchActivity with the "bookmark" search
        // type.
        builder.n0 = { i: Int, option: a_2 ->
            when (i) {
                0 -> {
                    fragment.viewModel.filterByAuthor()
                }
                1 -> {
                    fragment.viewModel.filterByLength()
                }
                2 -> {
                    val intent = Intent(builder.requireContext(), SearchActivity::class.java)
                    intent.putExtra("BUNDLE_SEARCH_TYPE", "bookmark")
                    builder.requireContext().startActivity(intent)
                }
                else -> {}
            }
        }
    }
}
