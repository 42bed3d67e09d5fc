package sheetstyle

import com.maxkeppeler.sheets.core.TopStyle

/** What stands on top of a sheet: IMAGE puts the header image above the title. */
enum class ETop(val topStyle: TopStyle) {
    IMAGE(TopStyle.BELOW_COVER)
}
