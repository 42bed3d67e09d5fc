package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the theme preference ("dark", "light" or "battery") as the app-wide night mode.
 */
fun applyTheme(themePreference: String?) {
    when (themePreference) {
        "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        "battery" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
    }
}
