/*
 * Creates a QuoteViewModel from the Application and PinnedQuotePreferences that a returns, each
 * cast to its class.
 */
package app.di3

import android.app.Application
import app.collections2.PinnedQuotePreferences
import app.font.QuoteViewModel
import rk.a_2
import uk.b_2

val SessionViewModelDefinition: b_2.(a_2) -> QuoteViewModel = {
    QuoteViewModel(
        application = a(null, Application::class, null) as Application,
        pinnedQuotePreferences = a(null, PinnedQuotePreferences::class, null) as PinnedQuotePreferences,
    )
}
