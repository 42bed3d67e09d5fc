/*
 * Wraps the FirebaseAnalytics returned by a in an AnalyticsLogger; a result of another type throws
 * ClassCastException.
 */
package app.di3

import com.google.firebase.analytics.FirebaseAnalytics
import logging.AnalyticsLogger
import rk.a_2
import uk.b_2

val AnalyticsTrackerDefinition: b_2.(a_2) -> AnalyticsLogger = {
    AnalyticsLogger(
        firebaseAnalytics = a(null, FirebaseAnalytics::class, null) as FirebaseAnalytics,
    )
}
