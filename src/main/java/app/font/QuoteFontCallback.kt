/*
 * Takes a loaded typeface and puts it on the full view's quote author text, then sizes and aligns
 * that text from the secondary font definition; a failed load shows a toast instead.
 */
package app.font

import android.graphics.Typeface
import android.util.TypedValue

import app.util.UiUtils

import rocks.tommylee.apps.zen.ui.fullview.FullViewFragment

/**
 * Font callback for the quote author text
 */
class QuoteFontCallback(
    /**
     * Referenced FullViewFragment
     */
    val fragment: FullViewFragment,
    /**
     * Styles to apply to font
     */
    val styles: FontStyles,
) : a3.d_2() {
    override fun r(typeface: Typeface) {
        fragment.binding.quoteAuthor.typeface = typeface

        val style = styles.secondary
        // With COMPLEX_UNIT_PX, applyDimension returns fontSize unchanged, so a missing context or
        // null metrics does not change the size.
        fragment.binding.quoteAuthor.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            style.fontSize,
            fragment.context?.resources?.displayMetrics
        )
        FullViewFragment.applyTextAlignment(fragment, style.alignment, fragment.binding.quoteAuthor)
    }

    /**
     * The reason code is ignored, and every failure shows the same message.
     */
    override fun q(reason: Int) {
        UiUtils.showToast(fragment.activity, "Font retrieve failed")
    }

}
