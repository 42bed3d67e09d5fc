/*
 * Logs writes to shared preferences, but only for the two pinned-quote keys, reading the current
 * pinned id from the wrapper on each change.
 */
package app.collections2

import android.content.SharedPreferences
import logtree.Timber

/**
 * Logs each change of the pinned quote and its sticky flag.
 */
class PreferenceChangeListener(
    private val pinnedQuotePreferences: PinnedQuotePreferences
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Other keys, and a null key, log nothing.
        if (key == PinnedQuotePreferences.PREF_PINNED_QUOTE || key == PinnedQuotePreferences.PREF_PINNING_STICKY) {
            Timber.d("Pinned quote preference $key changed, pinned id ${pinnedQuotePreferences.pinnedQuoteId}")
        }
    }
}
