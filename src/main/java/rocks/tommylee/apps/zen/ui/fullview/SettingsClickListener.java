/*
 * A click navigates the activity's NavController along action_FirstFragment_to_SecondFragment,
 * with no arguments or options.
 */
package rocks.tommylee.apps.zen.ui.fullview;

import android.view.View;

import androidx.navigation.NavController;

import rocks.tommylee.apps.zen.R;

/**
 * Opens the full view's font settings (moved out of app.ui.listeners.PrimaryClickListener, index 2).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final FullViewActivity target;

    public SettingsClickListener(FullViewActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        FullViewActivity activity = target;
        NavController navController = activity.navController;
        // Before the activity has a NavController, a click does nothing rather than fail.
        if (navController != null) {
            // Both nulls mean no arguments and default NavOptions.
            navController.navigate(R.id.action_FirstFragment_to_SecondFragment, null, null);
        }
    }
}
