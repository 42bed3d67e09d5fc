/*
 * Starts a cache search when the keyboard's search action fires in a text field. The field's
 * current text is passed to the cache view model's search.
 */
package app.cache;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final CacheActivity cacheActivity;

    public SearchEditorActionListener(CacheActivity cacheActivity) {
        this.cacheActivity = cacheActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        int classInit = CacheActivity.ID;
        final CacheActivity cacheActivity = this.cacheActivity;

        og.j.f("this$0", cacheActivity);
        // Other actions return false so the field's default handling still runs, while returning
        // true below marks the search action as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        CacheViewModel cacheViewModel = cacheActivity.getViewModel();
        String _str = view.getText().toString();
        cacheViewModel.getClass();
        og.j.f("text", _str);

        // runs the search in the view model's coroutine scope
        cacheViewModel.search(_str);

        return true;
    }
}
