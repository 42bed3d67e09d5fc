/*
 * On every page change, asks the activity for its fullscreen state and applies it, stores the
 * selected page's quote as the current quote, and notifies pageSelection.
 */
package app.ui.viewer

import androidx.viewpager2.widget.ViewPager2
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

class ViewerPagerPageListener(val activity: ViewerActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.requestFullscreenState { fullscreen -> activity.applyFullscreen(fullscreen) }
        val viewModel = activity.viewModel
        val items = viewModel.viewerData.value?.items
        // The check skips the quote update when data is not loaded yet or the position is out of
        // range, for example position 5 with 3 items.
        if (!items.isNullOrEmpty() && position < items.size) {
            viewModel.currentQuote.value = items[position].quote
        }
        activity.viewModel.pageSelection.notifyChanged()
    }
}
