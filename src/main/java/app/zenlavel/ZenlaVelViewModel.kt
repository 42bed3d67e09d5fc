package app.zenlavel

import android.app.Application
import androidx.lifecycle.c0_2
import app.quote.share.BaseQuoteViewModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

class ZenlaVelViewModel(application: Application) : BaseQuoteViewModel(application, null) {
    /**
     * convertQuote fills this through i with the split lines of a quote.
     */
    val lines = c0_2<List<String>>();

    /** Splits the quote into its lines, which [lines] then holds. */
    fun convertQuote(quote: QuoteUiModel?) = quote.convertQuote(this)
}
