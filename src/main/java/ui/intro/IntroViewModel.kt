/*
 * Builds a fixed list of four intro slides once, at construction, and publishes it through the
 * pages LiveData. Each slide takes its theme flag from the stored theme preference and gets a
 * white and a black icon; IntroFragment shows the one that matches the flag. Only the second slide
 * is a notification slide, and the other three are external.
 */
package ui.intro

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.collections2.PinnedQuotePreferences
import app.quote.share.BaseQuoteViewModel
import rocks.tommylee.apps.zen.R

class IntroViewModel(
    application: Application,
    private val sharedPreferenceRepository: PinnedQuotePreferences
) : BaseQuoteViewModel(application, null) {

    val pages = MutableLiveData <List<IntroData>>()

    /**
     * pages is set synchronously here, so observers receive the full list as soon as they
     * subscribe.
     */
    init {

        val items = mutableListOf <IntroData>()

        // Welcome Intro
        val firstIntro = IntroData(
            R.string.intro_1_title,
            R.string.intro_1_description,
            type = IntroType.INTRO_TYPE_EXTERNAL
        )
        firstIntro.apply {
            // The preference is read again for each slide.
            isDarkTheme = this@IntroViewModel.isDarkTheme()
            iconDark = R.drawable.logo_white_256px
            iconLight = R.drawable.logo_black_256px
        }
        items.add(firstIntro)

        val quoteIntro = IntroData(
            R.string.intro_2_title,
            R.string.intro_2_description,
            type = IntroType.INTRO_TYPE_NOTIFICATION
        )
        quoteIntro.apply {
            isDarkTheme = this@IntroViewModel.isDarkTheme()
            iconDark = R.drawable.intro_quote_white
            iconLight = R.drawable.intro_quote_black
        }
        items.add(quoteIntro)

        val happy = IntroData(
            R.string.intro_3_title,
            R.string.intro_3_description,
            type = IntroType.INTRO_TYPE_EXTERNAL
        )
        happy.apply {
            isDarkTheme = this@IntroViewModel.isDarkTheme()
            iconDark = R.drawable.intro_happy_thoughts_white
            iconLight = R.drawable.intro_happy_thoughts_black
        }
        items.add(happy)
        val nature = IntroData(
            R.string.intro_4_title,
            R.string.intro_4_description,
            type = IntroType.INTRO_TYPE_EXTERNAL
        )
        nature.apply {
            isDarkTheme = this@IntroViewModel.isDarkTheme()
            iconDark = R.drawable.intro_hiking_white
            iconLight = R.drawable.intro_hiking_black
        }

        items.add(nature)

        pages.value = items
    }

    /**
     * Reads pref_theme_preference and uses "dark" when it is unset. Only "dark" gives true, so
     * "light", "battery" or any other stored value selects the light slides.
     */
    private fun isDarkTheme(): Boolean {
        val themePreference =
            sharedPreferenceRepository.preferences.getString("pref_theme_preference", "dark")
        return when (themePreference) {
            "light" -> {
                false
            }
            "dark" -> {
                true
            }
            "battery" -> {
                false
            }
            else -> false
        }
    }
}
