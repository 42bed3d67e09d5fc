/*
 * Applies a viewer page's "ui_controls" result to its activity. It stores the fab and menu flags
 * on the activity, refreshes the menu through updateMenuVisibility, then shows or hides the quote
 * options fab from the stored fab flag.
 */
package rocks.tommylee.apps.zen.ui.viewer;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.databinding.ViewerBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import og.j;

/**
 * Applies the "ui_controls" result of a viewer page: fab and menu visibility.
 */
public final class ViewerControlsListener implements FragmentResultListener {

    public final ViewerActivity target;

    public ViewerControlsListener(ViewerActivity target) {
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        ViewerActivity viewerActivity = this.target;
        j.f("this$0", viewerActivity);
        j.f("key", str);
        // A missing key counts as true, so a bundle without either flag shows both the fab and the
        // menu.
        boolean fabVisible = bundle.getBoolean("isFabVisible", true);
        boolean menuVisible = bundle.getBoolean("isMenuVisible", true);
        viewerActivity.isActive = fabVisible;
        viewerActivity.menuItemsVisible = menuVisible;
        viewerActivity.updateMenuVisibility();
        ViewerBinding binding = viewerActivity.binding;
        // The activity fields and the menu are already updated when a null binding throws here.
        if (binding != null) {
            FloatingActionButton floatingActionButton = binding.fabQuoteOptionsHead;
            j.e("binding.fabQuoteOptionsHead", floatingActionButton);
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden fab takes no layout space.
            floatingActionButton.setVisibility(viewerActivity.isActive ? 0 : 8);
            return;
        }
        j.m("binding");
        throw null;
    }
}
