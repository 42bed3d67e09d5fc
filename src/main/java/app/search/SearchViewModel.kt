package app.search

import android.app.Application
import androidx.lifecycle.c0_2
import app.collections2.AuthorRepository
import app.quote.QuoteTransport
import app.quote.share.BaseQuoteViewModel
import app.search.paged.SearchParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.i_2
import o1.g0_2
import o1.j1_2
import o1.u1_2
import o1.w0_2
import o1.x0_2
import o1.y0
import o1.z0_2
import logtree.a_2
import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

class SearchViewModel(
    application: Application,
    val authorRepository: AuthorRepository,
    private val pagedQuoteRepository: SearchParams
) : BaseQuoteViewModel(application, null) {

    val authors = c0_2<List<AuthorUiModel>>()
    val searchActive = c0_2<Boolean>()

    val quotes = QuotesFlow(
        i_2(
            run {
                val config = y0()
                // The lambda reads query each time it runs, so every new source uses the latest
                // query rather than the one present at construction.
                val pagingSourceFactory = { pagedQuoteRepository.createQuery(query) }
                // factories of type u1_2 get their own wrapper, any other is wrapped by x0_2
                g0_2(
                    if (pagingSourceFactory is u1_2) w0_2(pagingSourceFactory) else x0_2(pagingSourceFactory, null),
                    null,
                    config
                )
            }.c
        ) { error -> a_2.a.a("flow got error $error") })

    val saveResult = c0_2<QuoteTransport>()

    /**
     * Stays empty until SearchForAction stores a trimmed search of at least three characters.
     */
    var query = ""

    var mode = 1


    class QuotesFlow(
        private val flow: Flow<z0_2<QuoteUiModel>>
    ) : Flow<z0_2<SearchItem>> {

        override suspend fun collect(collector: FlowCollector<z0_2<SearchItem>>) {
            flow.collect(QuoteMapCollector(collector))
        }

        class QuoteMapCollector<T>(private val collector: FlowCollector<z0_2<SearchItem>>) : FlowCollector<T> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: T) {
                // Each page's a field is mapped item by item into QuoteItem while b passes through
                // unchanged; a value whose class isn't z0_2 throws here.
                collector.emit((value as z0_2<QuoteUiModel>).let { z0_2(j1_2({ i: QuoteUiModel -> SearchItem.QuoteItem(i) }, it.a), it.b) })
            }
        }
    }

}
