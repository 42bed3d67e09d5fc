package rocks.tommylee.apps.zen.ui.search

import android.view.View

/** Closes the search screen (moved out of bookmark.ClickDispatcher, its default kind). */
class CloseClickListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finishAfterTransition()
    }
}
