package app.zenlavel

import android.app.Application
import androidx.lifecycle.c0_2
import app.quote.share.BaseQuoteViewModel

class ZenlaVelViewModel(application: Application) : BaseQuoteViewModel(application, null) {
    /**
     * convertQuote fills this through i with the split lines of a quote.
     */
    val lines = c0_2<List<String>>();
}
