/*
 * Shows each splash text in turn, then leaves the splash screen after the last one. Between texts
 * it pauses 200 ms when pref_splash_screen_load_faster is set and 400 ms otherwise. After the last
 * text it waits a fixed 700 ms, and then the list read from a_2.a.b decides whether MainActivity
 * or IntroductionActivity opens. run suspends, so it must be called from a coroutine, and it
 * finishes the activity on both paths.
 */
package app.splash

import ag.a_2
import android.content.Intent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.ui.intro.IntroductionActivity
import rocks.tommylee.apps.zen.ui.splash.SplashActivity

class SplashLoadingTextCoroutine(
    private val texts: Array<String>,
    private val activity: SplashActivity
) {
    suspend fun run() {
        // With an empty array the loop never runs, so the activity neither navigates nor finishes.
        for (index in texts.indices) {

            val text = texts[index]
            activity.binding.loadingText.setText(text)

            // Only the last index leads to navigation. For three texts at default speed, the
            // screen changes after 400 + 400 + 700 = 1500 ms.
            if (index == texts.size - 1) {
                delay(TimeUnit.MILLISECONDS.toMillis(700))

                val notificationHolder =
                    a_2.a.b
                val notificationInts =
                    notificationHolder["ONCE_SHOW_INTRODUCTION"] as List<*>? ?: emptyList<Any>()

                if (notificationInts.isNotEmpty() && notificationInts.isNotEmpty()) {
                    // Launch Main Activity
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                } else {
                    a_2.a("ONCE_SHOW_INTRODUCTION")
                    activity.startActivity(
                        Intent(activity, IntroductionActivity::class.java)
                            .putExtra("bundle_disable_launch", false)
                    )
                    activity.finish()
                }
            } else {
                val time = if (activity.quoteRepository.preferences
                        .getBoolean("pref_splash_screen_load_faster", false)
                ) {
                    TimeUnit.MILLISECONDS.toMillis(200)
                } else {
                    TimeUnit.MILLISECONDS.toMillis(400)
                }

                delay(time)
            }
        }
    }
}
