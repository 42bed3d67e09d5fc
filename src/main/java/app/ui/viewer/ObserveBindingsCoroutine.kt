/*
 * Binds new viewer data to the pager in a fixed order. It installs a new ViewerPagerAdapter,
 * scrolls smoothly to the snapshot's saved index, shows the pinned hint when mode is 4, attaches
 * the page indicator, and hides the progress bar.
 */
package app.ui.viewer

import android.view.View
import indicator.ViewPagerAttacher
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity
import toast.showToast
import viewermodel.ViewerData

/** Shows the latest viewer items and moves the pager to the saved position */
suspend fun ViewerActivity.observeBindingsCoroutine(data: ViewerData) {
    val pagerAdapter = ViewerPagerAdapter(this, data.items)
    binding.viewPager.adapter = pagerAdapter
    val viewBinding = binding
    val pager = viewBinding.viewPager
    pager.adapter = pagerAdapter
    val snapshot = data.snapshot
    // The index is set after the adapter, since a pager without pages has nothing to scroll to.
    pager.setCurrentItem(snapshot.currentIndex, true)
    // Mode 4 shows the pinned hint
    if (snapshot.mode == 4) {
        showToast(
            this,
            R.string.toast_pinned_info_title,
            message = R.string.toast_pinned_info,
            style = 4,
            duration = 3000L
        )
    }
    // The indicator is attached once the pager holds the new adapter.
    viewBinding.pageIndicator.attachToPager(pager, ViewPagerAttacher())
    // The progress bar is hidden only after the pages and indicator are in place.
    binding.screenProgressBar.visibility = View.GONE
}
