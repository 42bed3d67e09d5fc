package rocks.tommylee.apps.zen.ui.dashboard;

import android.view.View;

import app.transport.QuoteTransport;

import app.util.AppUtils;

/**
 * A tap on today's quote opens it in the viewer (moved out of NavigationClickListener, kind 1).
 */
public final class TodayQuoteClickListener implements View.OnClickListener {
    public final Object target;

    public TodayQuoteClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        DashboardFragment fragment = (DashboardFragment) target;
        // The current selection is wrapped through AppUtils and may be null when the
        // LiveData holds nothing. The other constructor arguments are fixed.
        QuoteTransport transport = new QuoteTransport(3, 0,
                AppUtils.wrap(fragment.getViewModel().selection.getValue()), 0, null);
        fragment.getActivityResultLauncher().launch(transport);
    }
}
