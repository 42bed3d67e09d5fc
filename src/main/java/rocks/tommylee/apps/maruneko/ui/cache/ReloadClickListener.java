/*
 * Asks the view model for the cache entry of its current key each time the cache viewer's reload
 * button is tapped.
 */
package rocks.tommylee.apps.maruneko.ui.cache;

import android.view.View;

import app.cache.CacheViewModel;

/** The cache viewer's reload button (moved out of app/cache/ClickListener, kind 0). */
public final class ReloadClickListener implements View.OnClickListener {

    public final Object target;

    public ReloadClickListener(CacheActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                CacheActivity cacheActivity = (CacheActivity) this.target;

                int classInit = CacheActivity.ID;
                og.j.f("this$0", cacheActivity);
                CacheViewModel cacheViewModel = cacheActivity.getViewModel();
                // The key is read from the view model's currentKey field at tap time, so it is
                // whatever key the view model last holds.
                cacheViewModel.getCache(cacheViewModel.currentKey, false);
    }
}
