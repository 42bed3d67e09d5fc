/*
 * Fragment base that passes quote sharing to a Koin-injected QuoteShareManager.
 */
package app.quote.share

import androidx.fragment.app.Fragment

import org.koin.android.ext.android.inject

import rocks.tommylee.apps.maruneko.model.QuoteUiModel

abstract class QuoteShareFragment : Fragment() {

    private val shareManager: QuoteShareManager by inject()

    fun share(quote: QuoteUiModel?) {
        // requireContext throws if the fragment is not attached.
        shareManager.shareQuote(requireContext(), quote)
    }

}
