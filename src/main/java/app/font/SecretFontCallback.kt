/*
 * Puts a loaded typeface on the full view's secret quote text, then sizes and aligns it from the
 * primary font definition; a failed load shows a toast. The binding's view is cast to
 * SecretTextView on each use.
 */
package app.font

import android.graphics.Typeface
import android.util.TypedValue

import app.util.UiUtils

import rocks.tommylee.apps.maruneko.component.secretText.SecretTextView
import rocks.tommylee.apps.zen.ui.fullview.FullViewFragment

/**
 * Font callback for secret text
 */
class SecretFontCallback(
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
        (fragment.binding.secretQuoteTextview as SecretTextView).typeface = typeface

        // Uses the primary style, while the author callback uses the secondary one.
        val style = styles.primary

        (fragment.binding.secretQuoteTextview as SecretTextView).textSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                style.fontSize,
                fragment.context?.resources?.displayMetrics
            )
        // Alignment is applied after the typeface and size are set.
        FullViewFragment.applyTextAlignment(
            fragment, style.alignment,
            (fragment.binding.secretQuoteTextview as SecretTextView)
        )
    }

    /**
     * Any failure reason gives the same fixed toast.
     */
    override fun q(reason: Int) {
        UiUtils.showToast(fragment.activity, "Font retrieve failed")
    }
}
