package app.search

import android.app.Application
import androidx.lifecycle.c0_2
import app.collections2.AuthorRepository
import app.quote.QuoteTransport
import app.quote.share.BaseQuoteViewModel
import app.search.paged.SearchParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import logtree.a_2
import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

class SearchViewModel(
    application: Application,
    val authorRepository: AuthorRepository,
    searchParams: SearchParams
) : BaseQuoteViewModel(application, null) {

    val pagedQuoteRepository = searchParams

    val authors = c0_2<List<AuthorUiModel>>()
    val searchActive = c0_2<Boolean>()

    val quotes = QuotesFlow(
        Pager(
            PagingConfig(pageSize = 20),
            null,
            // The factory reads query and mode each time it runs, so every new source uses the
            // latest search rather than the one present at construction.
            UpdateSearchStateAction(this)
        ).flow.catch { error -> a_2.a.a("flow got error $error") })

    val saveResult = c0_2<QuoteTransport>()

    /**
     * Stays empty until SearchForAction stores a trimmed search of at least three characters.
     */
    var query = ""

    var mode = 1


    class QuotesFlow(
        private val flow: Flow<PagingData<QuoteUiModel>>
    ) : Flow<PagingData<SearchItem>> {

        override suspend fun collect(collector: FlowCollector<PagingData<SearchItem>>) {
            flow.collect(QuoteMapCollector(collector))
        }

        class QuoteMapCollector<T>(private val collector: FlowCollector<PagingData<SearchItem>>) : FlowCollector<T> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: T) {
                // Each page is mapped item by item into QuoteItem; a value whose class isn't
                // PagingData throws here.
                collector.emit((value as PagingData<QuoteUiModel>).map { i: QuoteUiModel -> SearchItem.QuoteItem(i) })
            }
        }
    }

}
