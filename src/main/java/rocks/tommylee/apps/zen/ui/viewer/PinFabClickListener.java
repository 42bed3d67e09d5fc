package rocks.tommylee.apps.zen.ui.viewer;

import android.view.View;

import app.ui.viewer.PinCoroutineKt;
import app.ui.viewer.ViewerViewModel;

/**
 * The viewer's pin fab (moved out of ViewerClickListener): pins or unpins the quote on screen.
 */
public final class PinFabClickListener implements View.OnClickListener {
    public final ViewerActivity activity;

    public PinFabClickListener(ViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
                ViewerViewModel viewModel = activity.getViewModel();
                // The tap returns without waiting for the sticky-pin check.
                PinCoroutineKt.pin(viewModel);
    }
}
