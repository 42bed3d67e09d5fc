package rocks.tommylee.apps.zen.ui.collection.edit;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

/**
 * Closes EditCollectionActivity once its collection is saved or deleted, asking the caller to
 * refresh (moved out of bookmark.ObserverDispatcher).
 */
public final class CollectionSavedObserver implements Observer<Boolean> {
    public final Activity activity;

    public CollectionSavedObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // Only true ends the screen, with result -1 (RESULT_OK) and TO_REFRESH set;
        // null or false does nothing.
        if (bool != null && bool == true) {
            Intent intent = new Intent();
            intent.putExtra("TO_REFRESH", true);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
