package app.cache;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.t_2;
import androidx.lifecycle.d0;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.cachebinding.CacheBinding;
import app.collection.CollectionConfig;
import app.collectionbinding.EditCollectionBinding;
import app.fullviewbinding.FullViewBinding;
import app.model.QuoteTransport;
import app.model.ReadingProgress;
import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity;
import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.repository.database.Cluster;
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment;
import rocks.tommylee.apps.zen.ui.collection.edit.EditCollectionActivity;
import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity;
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment;
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

/**
 * One observer class serves several screens. The kind value decides which branch runs and the
 * runtime types expected of both target and the emitted value, so a mismatched pair fails with
 * ClassCastException on the first emission.
 */
public final class LiveDataObserver implements d0 {

    public final int kind;

    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.d0
    public final void a(Object obj) {



        // Only kinds 0 and 2 to 4 are matched explicitly, so any other value falls to the upgrade
        // branch (the bookmark screen's transport observer is ui.bookmark.QuoteTransportObserver).
        switch(this.kind) {
            // livedata observer for keys
            case 0: {
                CacheActivity cacheActivity = (CacheActivity) this.target;
                final List _keys =  (List<? extends String>) obj;

                int i = CacheActivity.ID;
                og.j.f("this$0", cacheActivity);
                // The emitted list is the adapter's data, so the dropdown lists the keys in the
                // order they arrive.
                ArrayAdapter _adapter = new ArrayAdapter<>(cacheActivity, R.layout.list_item, _keys);
                _adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                CacheBinding binding_ = cacheActivity.binding;
                // If the binding is missing, the callback ends with an exception before any view
                // is touched.
                if (binding_ == null) {
                    og.j.m("binding");
                    throw null;
                }
                binding_.keyInput.setAdapter(_adapter);

                og.j.e("it", _keys);
                // An empty list leaves the key field's text as it was. Otherwise the field shows
                // the first key.
                boolean _isNotEmpty = ! _keys.isEmpty();
                if (_isNotEmpty) {
                    CacheBinding binding__ = cacheActivity.binding;
                    if (binding__ == null) {
                        og.j.m("binding");
                        throw null;
                    }
                    AutoCompleteTextView autoCompleteTextView = binding__.keyInput;
                    // Passing false keeps this programmatic change from filtering the list and
                    // opening the dropdown. Item 0 comes from the adapter just set, so it equals
                    // the first key.
                    autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(0).toString(), false);
                }
                return;
            }

            // livedata observer for edit collection screen
            case 2: {

                EditCollectionActivity edit = (EditCollectionActivity) this.target;
                final CollectionConfig  cc = (CollectionConfig) obj;
                int index = EditCollectionActivity.DEFAULT_INDEX;
                og.j.f("this$0", edit);

                // A null config leaves the screen unchanged.
                if (cc != null) {
                    // operation 2 creates a collection, operation 1 opens an existing one
                    if (cc.operation == 2) {
                        edit.setToolbarTitle("Create");
                        edit.setDeleteMenuVisible(true);

                    } else if (cc.operation == 1) {

                        Cluster _entity = cc.entity;
                        // Without an entity the fields keep their text, and the title falls to
                        // "Default Category" below.
                        if (_entity != null) {

                            EditCollectionBinding editCollectionBinding = edit.binding;
                            if (editCollectionBinding == null) {
                                og.j.m("binding");
                                throw null;
                            }
                            String titl = _entity.title;
                            editCollectionBinding.titleText.setText(titl);

                            EditCollectionBinding editCollectionBinding2 = edit.binding;
                            if (editCollectionBinding2 == null) {
                                og.j.m("binding");
                                throw null;
                            }
                            String desc = _entity.description;
                            editCollectionBinding2.descriptionText.setText(desc);


                            EditCollectionBinding editCollectionBinding3 = edit.binding;
                            if (editCollectionBinding3 == null) {
                                og.j.m("binding");
                                throw null;
                            }
                            // The button reads "Update" for every entity, including ones whose
                            // editing is disabled next.
                            editCollectionBinding3.submitButton.setText("Update");



                            // only user-created collections can be edited

                            EditCollectionBinding binding = edit.binding;
                            if (binding == null) {
                                og.j.m("binding");
                                throw null;
                            }
                            View view = binding.submitButton;
                            // One flag gates the submit button, the title and the description, so
                            // a collection not created by the user is shown read-only.
                            boolean _isUserCreated = _entity.isUserCreated;
                            view.setEnabled(_isUserCreated);

                            EditCollectionBinding binding_ =  edit.binding;
                            if (binding_ == null) {
                                og.j.m("binding");
                                throw null;
                            }
                            binding_.titleLayout.setEnabled(_isUserCreated);


                            EditCollectionBinding binding__ =  edit.binding;
                            if (binding__ == null) {
                                og.j.m("binding");
                                throw null;
                            }
                            binding__.descriptionLayout.setEnabled(_isUserCreated);
                        }


                        // This is checked again outside the entity block so that a missing entity
                        // counts as not user-created.
                        boolean _isUserCreated = _entity != null ? _entity.isUserCreated : false;
                        // The delete menu is offered only for user-created collections.
                        if (_isUserCreated) {

                            edit.setToolbarTitle("Edit");
                            edit.setDeleteMenuVisible(true);

                        }  else {

                            edit.setToolbarTitle("Default Category");
                            edit.setDeleteMenuVisible(false);
                        }
                    }
                }

                break;
            }

            // livedata observer for settings fragment
            case 4: {

                final SettingsMainFragment _fragment_ = (SettingsMainFragment) this.target;
                final String _message = (String) obj;

                int code = SettingsMainFragment.CLASS_INIT;
                og.j.f("this$0", _fragment_);
                // A null or empty message produces nothing. Only non-empty text is passed on, with
                // the info title.
                if (_message != null) {
                    Boolean _isNotEmpty = _message.length() > 0;
                    if (_isNotEmpty) {
                        String title_ = _fragment_.getString(R.string.dialog_title_info);
                        t_2 _activity = _fragment_.requireActivity();
                        og.j.e("requireActivity()", _activity);
                        a0.e_2.p(_activity, null, title_, null, _message, 0, 3000L, 32);
                    }
                }

                break;
            }

            // livedata observer for upgrade activity
            default: {

                final UpgradeActivity _activity_ = (UpgradeActivity) this.target;
                final List _skuList = (List) obj;
                int version = UpgradeActivity.INITIAL_VALUE;
                og.j.f("this$0", _activity_);
                // A null list leaves the adapter's current items in place.
                if (_skuList != null) {
                    _activity_.adapter.T(_skuList);

                }
                return;
            }
        }

    }
}
