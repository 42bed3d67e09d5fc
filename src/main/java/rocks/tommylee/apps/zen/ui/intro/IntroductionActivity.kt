/*
 * Runs the intro slide flow, with slides supplied by the IntroViewModel's pages LiveData through
 * IntroSlidesObserver. A boolean extra read in onCreate decides whether Done or Skip opens
 * MainActivity or just closes the intro.
 */
package rocks.tommylee.apps.zen.ui.intro

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro
import org.koin.android.ext.android.getKoin
import rocks.tommylee.apps.zen.MainActivity
import ui.intro.IntroSlidesObserver
import ui.intro.IntroViewModel

class IntroductionActivity : AppIntro() {
    /**
     * Resolved from Koin on first access, which happens in onCreate.
     */
    private val viewModel by lazy { getKoin().get<IntroViewModel>() }
    private var disableLaunch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle or missing key both give false, so by default Done and Skip go
        // on to MainActivity.
        disableLaunch = intent.extras?.getBoolean("bundle_disable_launch")
            ?: false

        // Tied to this activity's lifecycle, so slide updates stop when it is destroyed.
        viewModel.pages.observe(this, IntroSlidesObserver(this))
    }

    override fun onDonePressed(fragment: Fragment?) {
        super.onDonePressed(fragment)
        if (disableLaunch) {
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing after the start removes the intro from the back stack, so Back in
            // MainActivity does not return here.
            finish()
        }
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        if (disableLaunch) {
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
