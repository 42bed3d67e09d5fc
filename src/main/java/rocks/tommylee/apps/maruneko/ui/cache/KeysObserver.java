/*
 * Shows the emitted cache keys in the cache viewer's key field: each list becomes its dropdown,
 * and a non-empty one also fills the field with the first key.
 */
package rocks.tommylee.apps.maruneko.ui.cache;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.cachebinding.CacheBinding;
import rocks.tommylee.apps.zen.R;

/**
 * The cache viewer's observer of its keys (moved out of app/cache/LiveDataObserver, kind 0): the
 * key field's dropdown lists them.
 */
public final class KeysObserver implements Observer<Object> {

    public final Object target;

    public KeysObserver(CacheActivity target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        CacheActivity cacheActivity = (CacheActivity) this.target;
        // Only the List part of this cast is checked at run time; the elements are taken as key
        // strings.
        final List _keys =  (List<? extends String>) obj;

        int i = CacheActivity.ID;
        og.j.f("this$0", cacheActivity);
        ArrayAdapter _adapter = new ArrayAdapter<>(cacheActivity, R.layout.list_item, _keys);
        _adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CacheBinding binding_ = cacheActivity.binding;
        // og.j.m throws Kotlin's uninitialized-property exception for binding, so the throw null
        // after it is never reached.
        if (binding_ == null) {
            og.j.m("binding");
            throw null;
        }
        binding_.keyInput.setAdapter(_adapter);

        og.j.e("it", _keys);
        boolean _isNotEmpty = ! _keys.isEmpty();
        if (_isNotEmpty) {
            CacheBinding binding__ = cacheActivity.binding;
            if (binding__ == null) {
                og.j.m("binding");
                throw null;
            }
            AutoCompleteTextView autoCompleteTextView = binding__.keyInput;
            // With filter false the text is set without filtering, so the dropdown keeps every
            // key; keys [a, b] show a.
            autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(0).toString(), false);
        }
        return;
    }
}
