package rocks.tommylee.apps.zen.ui.viewer;

import android.content.Intent;
import android.view.View;

import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity;

/**
 * The viewer's full-view fab (moved out of NavigationClickListener): opens the full-screen reader
 * with the quote on screen.
 */
public final class FullscreenFabClickListener implements View.OnClickListener {
    public final ViewerActivity activity;

    public FullscreenFabClickListener(ViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
                Intent intent = new Intent(activity, FullViewActivity.class);
                // FullViewActivity must read the same "BUNDLE_QUOTE" key. The extra is null if no
                // quote has loaded.
                intent.putExtra("BUNDLE_QUOTE", activity.getViewModel().quote.getValue());
                activity.startActivity(intent);
    }
}
