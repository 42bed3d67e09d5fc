package rocks.tommylee.apps.zen.ui.tag

import androidx.lifecycle.Observer
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/** Shows the tag's quotes, or the no-results layout when there are none. */
class TagQuotesObserver(private val activity: TagActivity) : Observer<List<QuoteUiModel>> {
    override fun onChanged(value: List<QuoteUiModel>) {
        activity.adapter.setList(value)
        activity.showNoResults(value.isEmpty())
    }
}
