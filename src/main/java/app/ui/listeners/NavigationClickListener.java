package app.ui.listeners;

import android.view.View;

/**
 * actionIndex selected the branch, and target had to match that branch's cast. Every branch now
 * stands beside its caller: the author sheet's credit link (AuthorLinkClickListener), today's
 * quote (ui.dashboard.TodayQuoteClickListener), the full view's back button
 * (ui.fullview.BackClickListener) and the viewer's full-view fab
 * (ui.viewer.FullscreenFabClickListener).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final Object target;

    public NavigationClickListener(int actionIndex, Object target) {
        this.actionIndex = actionIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionIndex) {
        }
    }
}
