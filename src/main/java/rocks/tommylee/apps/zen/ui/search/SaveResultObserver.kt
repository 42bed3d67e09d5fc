package rocks.tommylee.apps.zen.ui.search

import androidx.lifecycle.Observer
import app.quote.QuoteTransport

/** Opens the viewer on a tapped result (moved out of pause.UiObserverDispatcher, kind 3). */
class SaveResultObserver(private val activity: SearchActivity) : Observer<QuoteTransport> {
    override fun onChanged(value: QuoteTransport) {
        activity.resultLauncher.launch(value)
    }
}
