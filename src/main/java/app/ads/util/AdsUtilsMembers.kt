package app.ads.util

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.widget.FrameLayout
import adsize.BannerSize

/**
 * The member of AdsUtils.kt that the main screen calls, moved out of that file, which stays out of
 * the build: it also holds Mobile Ads and kotlin-reflect internals that no library here serves.
 */
object AdsUtils {

    /** The adaptive banner size for the layout, as AdsUtils.adaptiveBannerSize gives it. */
    @JvmStatic
    fun getAdSize(activity: Activity, layout: FrameLayout): BannerSize {
        val defaultDisplay = activity.windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        defaultDisplay.getMetrics(metrics)
        val density = metrics.density
        val layoutWidth = layout.width.toFloat()
        // The width is in dp. A layout that has not been measured yet reports 0, so the screen
        // width is used instead.
        val width = ((if (layoutWidth == 0.0f) metrics.widthPixels.toFloat() else layoutWidth) / density).toInt()
        val resources: Resources? = (if (activity.applicationContext != null) activity.applicationContext else activity).resources
        val displayMetrics: DisplayMetrics? = resources?.displayMetrics
        val screenHeight: Int
        if (resources != null && displayMetrics != null && resources.configuration != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            screenHeight = -1
        }
        val size: BannerSize
        if (screenHeight == -1) {
            size = BannerSize.INVALID
        } else {
            // The height is capped at 15% of the screen height in dp and never goes above 90.
            // Example: a 640 dp screen gives round(96) = 96, so the cap is 90.
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            // The height follows the width band and is then clamped to at least 50. Example:
            // width 360 gives round(360 / 320 * 50) = 56, and width 700 gives round(700 / 728
            // * 90) = 87.
            val height = Math.max(
                Math.min(
                    if (width > 655) Math.round(width / 728.0f * 90.0f)
                    else if (width > 632) 81
                    else if (width > 526) Math.round(width / 468.0f * 60.0f)
                    else if (width > 432) 68
                    else Math.round(width / 320.0f * 50.0f),
                    maxHeight
                ),
                50
            )
            size = BannerSize(width, height)
        }
        // Set on both the measured size and INVALID.
        size.fullWidth = true
        return size
    }
}
