package rocks.tommylee.apps.zen.ui.bookmark

import android.content.Context
import app.quote.share.QuoteShareFragment
import app.quote.share.QuoteShareManager
import bookmark.BookmarkData
import bookmark.BookmarkQuoteAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import dragging.SwipeDraggableModule
import org.koin.android.ext.android.get
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/** The adapter's draggable module, which takes a dragging.OnItemDragListener. */
val BookmarkQuoteAdapter.draggable: SwipeDraggableModule?
    get() = draggableModule as? SwipeDraggableModule

/** BRVAH's default animations by number, 1 AlphaIn to 5 SlideInRight. */
fun BookmarkQuoteAdapter.setAnimationWithDefault(type: Int) =
    setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[type - 1])

/**
 * Shows a page of bookmarks: operation 2 appends it and ends the load-more request; operation 1
 * replaces the list, except the empty page a load-more request gets past the last page, which
 * ends the paging.
 */
fun BookmarkQuoteAdapter.setNewInstance(bookmarks: BookmarkData) {
    if (bookmarks.operation == 2) {
        addData(bookmarks.data)
        loadMoreModule.loadMoreComplete()
    } else if (bookmarks.data.isEmpty() && loadMoreModule.isLoading) {
        loadMoreModule.loadMoreEnd()
    } else {
        setNewInstance(bookmarks.data.toMutableList())
    }
}

/** Shares the quote as an image (premium; others are sent to the upgrade screen). */
fun QuoteShareFragment.shareQuoteAsImage(quote: QuoteUiModel, context: Context) {
    get<QuoteShareManager>().shareQuoteImage(quote, false, context)
}

/** Turns loading more on or off. */
fun BaseLoadMoreModule.setEnableLoadMore(enable: Boolean) {
    isEnableLoadMore = enable
}
