/*
 * Shows a sheet with a single text view whose content is either plain text or a styled Spanned.
 * Callers configure the sheet inside showIn, which runs their block between m(ctx) and n().
 */
package infosheet

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.maxkeppeler.sheets.core.views.SheetsContent

import ed.h

import rocks.tommylee.apps.zen.R

import sheetlayout.SheetLayoutBinding

import androidx.viewbinding.ViewBindings

class InformationSheetFragment : h() {

    /**
     * Set only by r(); onViewCreated reads it, so r() must run first or the lateinit access
     * throws.
     */
    private lateinit var binding: SheetLayoutBinding
    /**
     * A blank value, including whitespace only, makes the sheet show spanned instead.
     */
    var text = ""
    var spanned: Spanned? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        f0_3 = true
        h(false)
        super.onViewCreated(view, savedInstanceState)

        when {
            text.isBlank() -> {
                po.a_2.a.a("spanned = $spanned")
                (binding.content as SheetsContent).setText(spanned)
            }
            else -> (binding.content as SheetsContent).setText(text)
        }
    }

    override fun r(): View {
        val root = LayoutInflater.from(activity).inflate(R.layout.information_sheet_layout, null, false)
        val textContent: SheetsContent = ViewBindings.findChildViewById(root, R.id.text_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.text_content)
            )
        binding = SheetLayoutBinding(11, root as CoordinatorLayout, textContent)
        return binding.root as CoordinatorLayout
    }

    fun setTitleAndCallback(@StringRes textResId: Int, callback: () -> kotlin.Unit) {
        // The resource becomes a string right away, not when the sheet is shown.
        j0 = l().getString(textResId)
        W = callback
    }

    fun showIn(ctx: Context, infoSheetFragmentBlock: InformationSheetFragment.() -> kotlin.Unit) {
        m(ctx)
        // Runs after m(ctx) and before n(), so the text, spanned and title that the block sets are
        // in place before n() is called.
        infoSheetFragmentBlock(this)
        n()
    }
}
