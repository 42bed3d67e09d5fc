/*
 * Returns pa.e_2.c().b's result for ya.f's Java class, throwing NullPointerException on null.
 */
package app.di3

import rk.a_2
import uk.b_2

val CrashlyticsDefinition: b_2.(a_2) -> ya.f = {
    pa.e_2.c().b(ya.f::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
}
