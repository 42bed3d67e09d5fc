package app.font

import android.app.Application

import androidx.lifecycle.c0_2

import app.collections2.PinnedQuotePreferences
import app.model.MessageEvent
import model.ReadingProgress
import app.quote.share.BaseQuoteViewModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/**
 * View model holding the displayed quote and its loading state
 */
class QuoteViewModel constructor(
    application: Application,
    /**
     * SharedPreference repository
     */
    val pinnedQuotePreferences: PinnedQuotePreferences
) : BaseQuoteViewModel(application, null) {

    val sharedPreferenceRepository: PinnedQuotePreferences
        get() = pinnedQuotePreferences

    /** The same repository under the name the full view reads. */
    val preferences: PinnedQuotePreferences
        get() = pinnedQuotePreferences

    /**
     * Current displaying quote
     */
    val quote = c0_2<QuoteUiModel>()

    /**
     * Whether data is being loaded
     */
    val isLoading = c0_2<Boolean>()

    /**
     * Whether data is being refreshed
     */
    val isRefreshing = c0_2<Boolean>()

    /**
     * Current show message event
     */
    val messageState = c0_2<MessageEvent>()

    /**
     * The reader's last scroll change in the full view
     */
    @JvmField
    val scrollState = c0_2<ReadingProgress>()

}
