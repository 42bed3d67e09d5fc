/*
 * Turns a tap on a row of the cache key list into a load of that key's cache entry. The tapped
 * position indexes the view model's current cacheKeys list, and that key is passed to getCache
 * with true.
 */
package app.cache;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity;

public final class CacheItemClickListener implements AdapterView.OnItemClickListener {

    public final CacheActivity cacheActivity;

    public CacheItemClickListener(CacheActivity cacheActivity) {
        this.cacheActivity = cacheActivity;
    }



    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

        int classInit = CacheActivity.ID;
        final CacheActivity _cacheActivity = this.cacheActivity;

        og.j.f("this$0", _cacheActivity);
        CacheViewModel cacheViewModel = _cacheActivity.getViewModel();
        List<String> _list = _cacheActivity.getViewModel().cacheKeys.getValue();
        // If no list has been posted yet, the lookup gives null, and the next step turns that into
        // an empty key.
        String key_ = _list != null ? _list.get(position) : null;
        if (key_ == null) {
            key_ = "";
        }
        cacheViewModel.getCache(key_, true);


    }
}
