package app.settings.store

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The pause page's settings: its preferences, the phrases it shows and the animations it skips.
 */
class AppSettingsStore(val app: Application) {

    val prefs: SharedPreferences =
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)

    val phrases: MutableList<String> = mutableListOf()

    val excludedAnimIds: MutableSet<Int> = mutableSetOf()

    /**
     * A random phrase other than [last] (when there is another), stored as the last phrase shown.
     */
    fun nextPhrase(last: String): String {
        val choices = phrases.filter { it != last }.ifEmpty { phrases }
        val phrase = if (choices.isEmpty()) "" else choices.random()
        prefs.edit().putString("PAUSE_FEATURE_LAST_PHRASE", phrase).apply()
        return phrase
    }
}
