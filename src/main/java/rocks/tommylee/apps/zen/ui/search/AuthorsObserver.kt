package rocks.tommylee.apps.zen.ui.search

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.search.ObserveBindingsCoroutine
import kotlinx.coroutines.launch
import rocks.tommylee.apps.maruneko.model.AuthorUiModel

/** The authors found for a query (moved out of ResultObserver, kind 0). */
class AuthorsObserver(private val activity: SearchActivity) : Observer<List<AuthorUiModel>> {
    override fun onChanged(value: List<AuthorUiModel>) {
        // The list is handed to ObserveBindingsCoroutine rather than bound here.
        activity.lifecycleScope.launch { ObserveBindingsCoroutine(value, activity)() }
    }
}
