/*
 * Forwards each scroll change of the full view to the fragment's view model. The new and old x/y
 * positions are wrapped in a ReadingProgress and passed to scrollState's i method.
 */
package app.font;

import android.view.View;

import model.ReadingProgress;

import rocks.tommylee.apps.zen.ui.fullview.FullViewFragment;

public final class FullViewScrollListener implements View.OnScrollChangeListener {
    public final FullViewFragment fragment;

    public FullViewScrollListener(FullViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View v, int i, int j, int k, int l) {
        po.a_2.a.a("scrolling = x: " + i + ", y: " + j + ", oldX, " + k + ", oldY: " + l);
        QuoteViewModel viewModel = fragment.getViewModel();
        // Arguments are passed in the listener's order: new x, new y, old x, old y.
        ReadingProgress progress = new ReadingProgress(i, j, k, l);
        viewModel.scrollState.i(progress);
    }
}
