package bookmark

import util.Event

suspend fun undo(viewModel: BookmarkViewModel) {
    // Returns without changes when there is nothing to undo.
    val undoData = viewModel.undoData ?: return
    viewModel.undoState.setValue(Event(undoData))
    viewModel.quoteRepository.restore(undoData.data.quoteId)

    val data = viewModel.undoData!!.data
    val index = viewModel.undoData!!.index
    val quoteData = viewModel.dataSource.items
    // Re-adds at a valid position in the list, including its end; undoData is cleared either way.
    if (index <= quoteData.size) {
        quoteData.add(index, data)
        // A quote put back among the loaded ones is counted again, as dismiss uncounted it.
        if (index <= viewModel.loadedCount) {
            viewModel.loadedCount++
            viewModel.dataSource.lastIndex = viewModel.loadedCount - 1
        }
    }
    viewModel.undoData = null
}
