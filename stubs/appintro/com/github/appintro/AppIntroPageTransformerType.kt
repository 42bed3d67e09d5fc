// Part of the AppIntro stand-in: how slides move while paging.
package com.github.appintro

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2

sealed class AppIntroPageTransformerType {
    abstract val transformer: ViewPager2.PageTransformer

    /** The slide's title, image and description move at different speeds than the page. */
    class Parallax(
        private val titleParallaxFactor: Double = 1.0,
        private val imageParallaxFactor: Double = -1.0,
        private val descriptionParallaxFactor: Double = 2.0
    ) : AppIntroPageTransformerType() {
        override val transformer = ViewPager2.PageTransformer { page, position ->
            val content = (page as? ViewGroup)?.getChildAt(0) as? ViewGroup ?: return@PageTransformer
            val factors = doubleArrayOf(titleParallaxFactor, imageParallaxFactor, descriptionParallaxFactor)
            if (position > -1 && position < 1) {
                for (index in 0 until minOf(content.childCount, factors.size)) {
                    val child: View = content.getChildAt(index)
                    child.translationX = (-position * page.width * factors[index] / 2).toFloat()
                }
            }
        }
    }
}
