/*
 * Shows or removes the full view's fab and backFab together, following each Boolean the observed
 * LiveData emits.
 */
package rocks.tommylee.apps.zen.ui.fullview;

import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.FullViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or removes the full view's two buttons together (moved out of bookmark.ObserverDispatcher,
 * kind 3).
 */
public final class FabVisibilityObserver implements Observer<Boolean> {
    public final FullViewActivity target;

    public FabVisibilityObserver(FullViewActivity target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Boolean o) {
        FullViewActivity activity = target;
        Boolean it = o;
        // A null emission fails here before either button changes.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        boolean booleanValue = it;
        FullViewBinding binding = activity.binding;
        FloatingActionButton floatingActionButton = (FloatingActionButton) binding.fab;
        // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE), which also frees the button's
        // layout space.
        floatingActionButton.setVisibility(booleanValue ? 0 : 8);
        FullViewBinding binding2 = activity.binding;
        FloatingActionButton floatingActionButton2 = (FloatingActionButton) binding2.backFab;
        // Both buttons take the same value, so after each update they match.
        floatingActionButton2.setVisibility(booleanValue ? 0 : 8);
    }
}
