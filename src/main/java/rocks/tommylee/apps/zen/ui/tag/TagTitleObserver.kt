package rocks.tommylee.apps.zen.ui.tag

import androidx.lifecycle.Observer

/** Shows the searched tag ("#love", "#All") as the collapsing toolbar's title. */
class TagTitleObserver(private val activity: TagActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.binding.collapsingToolbar.title = value
    }
}
