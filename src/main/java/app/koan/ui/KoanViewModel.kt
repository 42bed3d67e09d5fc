/*
 * Loads the koans once, when the view model is created. It launches in viewModelScope and posts
 * the repository's results, each wrapped in a KoanItem, to the koans LiveData.
 */
package app.koan.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.collections2.KoanRepository
import app.quote.share.BaseQuoteViewModel
import kotlinx.coroutines.launch
import koanlist.KoanItem

class KoanViewModel(
        app: Application,
        private val koan: KoanRepository
) : BaseQuoteViewModel(app, null) {

    val koans = MutableLiveData<List<KoanItem>>()

    init {
        viewModelScope.launch {
            koans.postValue(koan.getKoans().map(::KoanItem))
        }
    }

}
