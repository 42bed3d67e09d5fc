package bookmark

import android.app.Application
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewModelScope
import app.collections2.QuoteRepository
import app.collections2.StorageRepository
import app.event.QuoteTransport
import app.quote.share.BaseQuoteViewModel
import kotlinx.coroutines.launch
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import util.Event

class BookmarkViewModel(
    application: Application,
    val quoteRepository: QuoteRepository,
    val storageRepository: StorageRepository
) : BaseQuoteViewModel(application, null) {

    val bookmarks = c0_2<BookmarkData>()
    // One-time events: a view made again gets the last one as already handled.
    internal val undoState = c0_2<Event<BookmarkUndoData>>()
    val hasMore = c0_2<Boolean>()
    internal val events = c0_2<Event<QuoteTransport>>()
    val dataSource = BookmarkDataSource()
    var loadedCount = 0
    var undoData: BookmarkUndoData? = null
    var pendingData: BookmarkUndoData? = null
    val emptyViewVisible = c0_2<Boolean>()
    val isLoading = c0_2<Boolean>()
    val quoteUpdated = c0_2<QuoteUiModel>()

    /**
     * Reloads the bookmarks and posts the first page; the empty view shows when none are left.
     */
    fun refreshData() {
        viewModelScope.launch {
            isLoading.k(true)
            refreshBookmarks(this@BookmarkViewModel)
            emptyViewVisible.k(dataSource.data.isEmpty())
            isLoading.k(false)
        }
    }

    suspend fun reloadBookmarks() = loadBookmarks()

    fun deleteBookmark(quote: QuoteUiModel, position: Int) = dismissingAt(quote, position)

    /** Marks the quote seen, here and in the database (its viewed flag), and posts it so its row is drawn again. */
    fun updateQuoteSeenStatus(quote: QuoteUiModel) {
        quote.lastSeen = true
        quoteUpdated.k(quote)
        viewModelScope.launch { quoteRepository.quoteDao.markViewed(quote.quoteId) }
    }

    fun undoDelete() {
        viewModelScope.launch { undo(this@BookmarkViewModel) }
    }

    // Posts the next page of bookmarks: operation 1 for the first page, 2 for later pages.
    suspend fun loadNextPage() {
        val list = ArrayList<QuoteUiModel>()
        val lastIndex = dataSource.lastIndex
        val amount = dataSource.amount
        val data = dataSource.data
        // lastIndex 0 means nothing has been paged yet. Example with amount 10 and 25 quotes: the
        // first page is 0..9 and lastIndex becomes 9.
        if (lastIndex == 0) {
            val firstPage = data.take(amount)
            list.addAll(firstPage)
            dataSource.lastIndex = firstPage.size - 1
        } else {
            // Continuing the example: start is 10 and end is 20, which is below 25, so items
            // 10..19 are taken and lastIndex becomes 19. Once end reaches data.size, the remaining
            // tail is taken instead.
            val startIndex = lastIndex + 1
            val endIndex = amount + startIndex
            if (endIndex < data.size) {
                list.addAll(data.subList(startIndex, endIndex))
                dataSource.lastIndex = endIndex - 1
            } else if (startIndex < data.size) {
                val lastPage = data.subList(startIndex, data.size)
                list.addAll(lastPage)
                dataSource.lastIndex = lastPage.size + startIndex - 1
            }
        }
        // An empty page still posts, as an empty BookmarkData with operation 1.
        if (list.isNotEmpty()) {
            loadedCount += list.size
            if (dataSource.page == 0) {
                bookmarks.i(BookmarkData(list, 1))
            } else {
                bookmarks.i(BookmarkData(list, 2))
            }
            dataSource.page++
            if (loadedCount < data.size) {
                hasMore.i(true)
            } else {
                hasMore.i(false)
            }
        } else {
            bookmarks.i(BookmarkData())
        }
    }

    /**
     * Resets paging and refills the list but posts nothing, so loadNextPage must follow to deliver
     * the first page.
     */
    suspend fun loadBookmarks() {
        dataSource.lastIndex = 0
        dataSource.page = 0
        loadedCount = 0
        val quotes = quoteRepository.bookmarked()
        dataSource.data.clear()
        dataSource.data.addAll(quotes)
    }

    fun dismiss() {
        viewModelScope.launch {
            val pending = pendingData
            if (pending != null) {
                val data = dataSource.data
                val pos = pending.index
                // A stale index skips the local removal, but the repository bookmark is still
                // removed by id.
                if (pos < data.size) {
                    data.remove(data[pos])
                    if (pos < loadedCount) {
                        loadedCount--
                        if (dataSource.lastIndex > 0) dataSource.lastIndex--
                    }
                }
                quoteRepository.removeBookmark(pending.data.quoteId)
                // Handled once: a later dismiss (the view's end) must not remove an undone bookmark.
                pendingData = null
            }
            // An empty BookmarkData is posted once the last bookmark is gone, and the empty view
            // shows.
            if (dataSource.data.size == 0) {
                bookmarks.i(BookmarkData())
                emptyViewVisible.k(true)
            }
        }
    }
}
