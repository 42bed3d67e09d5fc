/*
 * Builds a DebugViewModel from the values that a returns for Application, PinnedQuotePreferences
 * and ScheduledTimeCheckRepository, each cast to its class.
 */
package app.di3

import android.app.Application
import app.collections2.PinnedQuotePreferences
import app.collections2.ScheduledTimeCheckRepository
import debugmenu.DebugViewModel
import rk.a_2
import uk.b_2

/**
 * A result of any other type throws ClassCastException when this lambda runs.
 */
val ListViewModelDefinition: b_2.(a_2) -> DebugViewModel = {
    DebugViewModel(
        application = a(null, Application::class, null) as Application,
        pinnedQuotePreferences = a(null, PinnedQuotePreferences::class, null) as PinnedQuotePreferences,
        scheduledTimeCheckRepository = a(null, ScheduledTimeCheckRepository::class, null) as ScheduledTimeCheckRepository,
    )
}
