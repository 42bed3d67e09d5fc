/*
 * Loads 50 random quotes for the All tag, otherwise the quotes matching the selected tag, then
 * saves them on an IO coroutine and publishes them.
 */
package app.ui.tag

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun TagViewModel.searchOn() {
    val quotes = if (selectedTag == "All") {
        quoteRepository.randomByCount(50)
    } else {
        quoteRepository.search(selectedTag)
    }
    viewModelScope.launch(Dispatchers.IO) {
        saveTags(quotes)
    }
    quotesLiveData.value = quotes
}
