package app.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

/**
 * The members of CommonUtils.java that the start calls, moved out of that file, which stays out of
 * the build: it also implements Mobile Ads and measurement internals that no library here serves.
 */
object CommonUtils {

    @JvmStatic
    fun trimToEmpty(text: String?): String = text?.trim() ?: ""

    @JvmStatic
    fun formatDescription(description: String?): String {
        // Double quotes become single quotes and newline forms become spaces. Hyphens are then
        // normalised twice, so every hyphen ends up padded with spaces; for example, "well-known"
        // becomes "well - known".
        val capitalized = trimToEmpty(description).replaceFirstChar { it.uppercase() }
        val quotes = trimToEmpty(capitalized).replace("\"", "'")
        val ellipsis = trimToEmpty(quotes).replace("\u2026", "\u2026").replace("...", "\u2026")
            .replace(". . .", "\u2026")
        val contractions = trimToEmpty(ellipsis).replace("doesnt", "doesn't")
        val lines = trimToEmpty(contractions).replace("\n", " ", true).replace("\\n", " ", true)
            .replace("\\\n", " ", true).replace("\\\\n", " ", true)
        val cleaned = trimToEmpty(lines).replace(" - ", "-").replace("-", " - ")
        val dots = trimToEmpty(cleaned).count { it == '.' }
        // Split into paragraphs once the text holds more than three periods. Periods are counted
        // after "..." has already become an ellipsis character, so ellipses do not count.
        if (dots > 3) {
            return trimToEmpty(cleaned).replace(". ", ".\n\n")
        }
        return cleaned
    }

    @JvmStatic
    fun enableImmersiveMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = activity.window.insetsController

            // On API 30 and above a null controller leaves the window unchanged, with no fallback
            // to the flag path below.
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                return
            }

            return
        }

        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        @Suppress("DEPRECATION")
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}
