package rocks.tommylee.apps.zen.ui.dashboard;

import android.view.View;

/**
 * The today card's title (moved out of SpeakClickListener, kind 1).
 */
public final class TodayTitleClickListener implements View.OnClickListener {
    public final Object target;

    public TodayTitleClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // This branch only performs the cast, so a target of another type still throws and
        // nothing else happens.
        DashboardFragment fragment = (DashboardFragment) target;
    }
}
