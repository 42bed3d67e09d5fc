/*
 * Records a swiped quote for undo and for removal on a later dismiss; removes nothing itself.
 */
package bookmark

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

fun BookmarkViewModel.dismissingAt(quote: QuoteUiModel, index: Int) {
    viewModelScope.launch {
        undoData = BookmarkUndoData(quote, index)
        pendingData = BookmarkUndoData(quote, index)
    }
}
