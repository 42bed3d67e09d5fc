package base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.doOnLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ed.h

/**
 * A sheet with its own content view (createView), opened expanded or collapsed (peeking at its own
 * height), with or without the soft keyboard.
 */
abstract class BaseBottomSheet : h() {

    var expanded = true
    private var showKeyboard = false

    abstract fun createView(): View

    override fun r(): View = createView()

    fun setShowKeyboard(show: Boolean) {
        showKeyboard = show
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        behavior(if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)
        // Collapsed, the sheet peeks at its own height, so all of it is seen.
        if (!expanded) view.doOnLayout { peekHeight(it.height) }
        dialog?.window?.setSoftInputMode(
            if (showKeyboard) WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            else WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        super.onViewCreated(view, savedInstanceState)
    }
}
