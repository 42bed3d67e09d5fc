/*
 * Stores the pinned quote id and a sticky-pinning flag in the app's package-named shared
 * preferences, and registers a change listener on those preferences when the object is built.
 */
package app.collections2

import android.content.Context
import androidx.core.content.edit
import logging.CrashlyticsLogger

class PinnedQuotePreferences(
    context: Context,
    crashlyticsManager: CrashlyticsLogger
) {

    val preferences = context.getSharedPreferences(
        "${context.packageName}_preferences", Context.MODE_PRIVATE)

    /** The same preferences under the name the app, the splash and the share manager read. */
    val sharedPreferences get() = preferences

    /**
     * Held in a field because SharedPreferences keeps only a weak reference to registered
     * listeners; without it the listener could be garbage-collected.
     */
    private val preferenceChangeListener = PreferenceChangeListener(this)

    init {

        preferences.registerOnSharedPreferenceChangeListener(
            preferenceChangeListener
        )

    }

    /**
     * -1 means no quote is pinned.
     */
    fun getPinnedQuoteId(): Int = preferences
        .getInt(PREF_PINNED_QUOTE, -1)

    /**
     * The pinned quote id as a property; -1 when none.
     */
    var pinnedQuoteId: Int
        /**
         * Without these JVM names the accessors would compile to getPinnedQuoteId and
         * setPinnedQuoteId and clash with the functions of those names.
         */
        @JvmName("pinnedQuoteId") get() = getPinnedQuoteId()
        @JvmName("pinnedQuoteId") set(value) = setPinnedQuoteId(value)

    fun setPinnedQuoteId(quoteId: Int) {
        // Uses the default apply, so the write finishes asynchronously.
        preferences.edit { putInt(PREF_PINNED_QUOTE, quoteId) }
    }

    fun setPinningSticky(isPinnedSticky: Boolean) {
        // commit = true writes synchronously, so the flag is on disk before the call returns.
        preferences.edit(commit = true) { putBoolean(PREF_PINNING_STICKY, isPinnedSticky) }
    }

    companion object {
        const val PREF_PINNED_QUOTE = "pref_pinned_quote_id"
        const val PREF_PINNING_STICKY = "pref_pinning_sticky_quote"
    }

}
