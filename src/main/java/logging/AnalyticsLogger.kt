/*
 * Sends named events to Firebase Analytics, copying each key/value pair into a Bundle as a string;
 * the map overload turns the map into pairs and delegates.
 */
package logging

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(private val firebaseAnalytics: FirebaseAnalytics) {
    fun logEvent(name: String, params: List<Pair<String, String>> = emptyList()) {
        val bundle = Bundle()
        if (params.isNotEmpty()) {
            for ((key, value) in params) {
                // Bundle.putString replaces an existing key, so a repeated key keeps its last
                // value.
                bundle.putString(key, value)
            }
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    fun logEvent(name: String, params: Map<String, String>) = logEvent(name, params.toList())

    companion object
}
