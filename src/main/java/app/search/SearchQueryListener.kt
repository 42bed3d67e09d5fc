package app.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rocks.tommylee.apps.zen.ui.search.SearchActivity

class SearchQueryListener(
    private val activity: SearchActivity
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        // Typing alone starts no search; returning true marks the change as handled.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // The query is stored first so that rows bound afterwards highlight it.
        activity.pagingAdapter.query = query.orEmpty()
        // Rows that the next list keeps are not bound again by its diff, so the shown rows are
        // bound for the new query now.
        activity.pagingAdapter.notifyItemRangeChanged(0, activity.pagingAdapter.itemCount)

        activity.getAdConfig().apply {
            viewModelScope.launch(Dispatchers.Default) {
                SearchForAction(query.toString(), this@apply).invoke(this)
            }
        }
        // Hides the keyboard through the content root's window token, and is skipped when that
        // root is missing.
        val view = activity.findViewById<View>(android.R.id.content)
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        activity.binding.searchView.clearFocus()
        // Scroll to top
        activity.binding.recyclerView.scrollToPosition(0)

        return true
    }
}
