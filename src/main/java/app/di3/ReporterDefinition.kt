/*
 * Wraps the ya.f value that a returns in a CrashlyticsLogger.
 */
package app.di3

import logging.CrashlyticsLogger
import rk.a_2
import uk.b_2

val ReporterDefinition: b_2.(a_2) -> CrashlyticsLogger = {
    CrashlyticsLogger(
        crashlytics = a(null, ya.f::class, null) as ya.f,
    )
}
