/*
 * Toggles the current quote's pin, storing its id (or -1) in preferences, then reassigns it so
 * observers see the in-place change.
 */
package app.ui.viewer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ViewerViewModel.pin() {
    currentQuote.value?.also {
        if (it.isPinned) {
            it.isPinned = false
            pinnedQuotePreferences.pinnedQuoteId = -1
        } else {
            it.isPinned = true
            pinnedQuotePreferences.pinnedQuoteId = it.quoteId
            // Only pinning refreshes the sticky notice; unpinning skips checkStickyPin.
            viewModelScope.launch {
                checkStickyPin(it)
            }
        }
        currentQuote.value = it
    }
}
