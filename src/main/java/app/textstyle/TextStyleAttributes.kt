/*
 * Holds a context, the normal font, an optional font provider and two colors. Each color comes
 * from passing the TypedArray, an index (5 or 1) and a theme-color lambda to k_2.g.
 */
package app.textstyle

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import androidx.activity.k_2
import app.font.FontProvider
import app.util.CollectionUtils

class TextStyleAttributes(
    val context: Context,
    array: TypedArray,
    val normalFont: Typeface,
    val fontProvider: FontProvider?
) {
    val accentColor = k_2.g(
        array, 5
    ) {
        CollectionUtils.getColorFromAttr(context, com.github.appintro.R.attr.colorAccent)
    };

    val secondaryColor = k_2.g(
        array, 1
    ) {
        val accentColor = CollectionUtils.getColorFromAttr(context, android.R.attr.textColorSecondary);
        // Keeps the RGB of textColorSecondary with an alpha of (255 * 0.3f).toInt() = 76.
        Color.argb(
            (255 * 0.3f).toInt(),
            Color.red(accentColor),
            Color.green(accentColor),
            Color.blue(accentColor)
        )
    }
}
