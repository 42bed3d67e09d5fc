/*
 * Builds a FirebaseAnalytics instance through getInstance, using a's result for Context, cast to
 * Context.
 */
package app.di3

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import rk.a_2
import uk.b_2

val AnalyticsDefinition: b_2.(a_2) -> FirebaseAnalytics = {
    FirebaseAnalytics.getInstance(a(null, Context::class, null) as Context)
}
