/*
 * Records a non-fatal exception in Crashlytics, first writing each step to the debug log and as a
 * Crashlytics log line so the steps come before the exception.
 */
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logtree.Timber

/**
 * Reports caught, non-fatal exceptions to Crashlytics.
 */
class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics) {
    fun logNonFatal(exception: RuntimeException, steps: List<String> = emptyList()) {
        steps.forEach { step ->
            Timber.d("Non-fatal log: $step")
            crashlytics.log(step)
        }
        crashlytics.recordException(exception)
    }

    companion object
}
