/*
 * Turns each observed intro page into a slide of the introduction activity, in list order. A
 * notification page becomes an IntroFragment slide that receives the whole page as the
 * "param_intro_data" parcel. Every other page becomes an AppIntro slide built from its string,
 * color, font and icon resources. After the list is walked, the parallax page transformer is set.
 */
package ui.intro

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.intro.IntroductionActivity

/**
 * The intro's branch of app.cache.ChangeObserver (its kind 2), moved out of that file, which stays
 * out of the build until the upgrade and viewer screens it also serves are in: adds a slide for
 * each page.
 */
class IntroSlidesObserver(private val obj: IntroductionActivity) : Observer<List<IntroData>> {
    override fun onChanged(value: List<IntroData>) {
        val resultList: List<IntroData> = value
        // An empty list returns before the transformer is set, so nothing on the activity changes.
        if (resultList.isEmpty()) return
        for (result in resultList) {
            // The button and arrow colors are set again for every page, so the last page's text
            // color stays; with two pages, the second page's color wins.
            val theme: Int = result.textColor
            obj.setColorDoneText(obj.getColor(theme))
            obj.setColorSkipButton(obj.getColor(theme))
            obj.setBackArrowColor(obj.getColor(theme))
            obj.setNextArrowColor(obj.getColor(theme))
            val slide: Fragment
            when (result.type) {
                IntroSlideType.CUSTOM -> {
                    val fragment = IntroFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("param_intro_data", result)
                    fragment.arguments = bundle
                    slide = fragment
                }
                else -> {
                    // isDarkTheme picks both the dark icon and the dark slide background together.
                    slide = AppIntroFragment.newInstance(
                        obj.getString(result.title),
                        obj.getString(result.description),
                        if (result.isDarkTheme) result.iconDark else result.iconLight,
                        titleColor = obj.getColor(result.textColor),
                        descriptionColor = obj.getColor(result.textColor),
                        titleTypefaceFontRes = result.titleFontFace,
                        descriptionTypefaceFontRes = result.descriptionFontFace,
                        backgroundDrawable = if (result.isDarkTheme) R.drawable.intro_back_slide_dark else R.drawable.intro_back_slide_light
                    )
                }
            }
            obj.addSlide(slide)
        }
        obj.setTransformer(AppIntroPageTransformerType.Parallax())
    }
}
