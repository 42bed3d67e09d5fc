/*
 * Forwards a click to the held FullViewActivity's onBackPressed, so the button acts like the
 * system back key; the clicked view passed in is ignored.
 */
package rocks.tommylee.apps.zen.ui.fullview;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * The full view's back button (moved out of app.ui.listeners.NavigationClickListener, index 2).
 */
public final class BackClickListener implements View.OnClickListener {
    public final FullViewActivity target;

    public BackClickListener(FullViewActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        ComponentActivity activity = target;
        activity.onBackPressed();
    }
}
