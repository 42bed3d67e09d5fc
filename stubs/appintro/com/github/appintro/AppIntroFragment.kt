// Part of the AppIntro stand-in: newInstance makes a slide (AppIntroSlideFragment, in Java, as
// kotlinc here cannot subclass Fragment) from arguments that Kotlin callers pass by name.
package com.github.appintro

import androidx.fragment.app.Fragment

class AppIntroFragment private constructor() {
    companion object {
        @JvmStatic
        fun newInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            imageDrawable: Int = 0,
            titleColor: Int = 0,
            descriptionColor: Int = 0,
            titleTypefaceFontRes: Int = 0,
            descriptionTypefaceFontRes: Int = 0,
            backgroundDrawable: Int = 0
        ): Fragment = AppIntroSlideFragment.newInstance(
            title, description, imageDrawable, titleColor, descriptionColor,
            titleTypefaceFontRes, descriptionTypefaceFontRes, backgroundDrawable
        )
    }
}
