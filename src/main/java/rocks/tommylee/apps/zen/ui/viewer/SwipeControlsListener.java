/*
 * Moves the viewer's pager one page on, with a smooth scroll, when a page reports its "swipe_left"
 * result. The activity's binding must be set before a result arrives; a null binding ends in a
 * throw.
 */
package rocks.tommylee.apps.zen.ui.viewer;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import databinding.ViewerBinding;

/**
 * Applies the "swipe_controls" result of a viewer page: moves to the next page.
 */
public final class SwipeControlsListener implements FragmentResultListener {

    public final ViewerActivity owner;

    public SwipeControlsListener(ViewerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        ViewerActivity viewerActivity = this.owner;
        ViewerActivity.Companion companion = ViewerActivity.Companion;
        og.j.f("this$0", viewerActivity);
        og.j.f("key", str);
        // A bundle without "swipe_left" counts as true, so it still moves the pager.
        if (bundle.getBoolean("swipe_left", true)) {
            ViewerBinding binding = viewerActivity.binding;
            if (binding == null) {
                og.j.m("binding");
                throw null;
            }
            int currentItem = binding.viewPager.getCurrentItem();
            // Only an index above 0 moves: from page 2 the pager goes to page 3, while on page 0
            // nothing happens.
            if (currentItem > 0) {
                ViewerBinding binding2 = viewerActivity.binding;
                if (binding2 != null) {
                    binding2.viewPager.setCurrentItem(currentItem + 1, true);
                } else {
                    og.j.m("binding");
                    throw null;
                }
            }
        }
    }
}
