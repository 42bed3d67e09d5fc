/*
 * Holds the state that the searchOn and saveTags extensions use: both repositories, the published
 * quotes and the selected tag.
 */
package app.ui.tag

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.collections2.QuoteRepository
import app.collections2.StorageRepository
import app.quote.share.BaseQuoteViewModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

class TagViewModel(
    application: Application,
    val quoteRepository: QuoteRepository,
    val storageRepository: StorageRepository
) : BaseQuoteViewModel(application, null) {

    val quotesLiveData = MutableLiveData<List<QuoteUiModel>>()

    val query = MutableLiveData<String>()


    /**
     * The default, All, makes searchOn load random quotes.
     */
    var selectedTag = "All"

}
