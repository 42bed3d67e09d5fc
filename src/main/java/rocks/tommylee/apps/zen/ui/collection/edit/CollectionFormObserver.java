/*
 * Fills the edit collection screen from each CollectionConfig it observes. A create config only
 * sets the toolbar. An edit config copies the stored collection into the form, then picks the
 * toolbar title and the delete item by whether the user made that collection. It writes straight
 * to the activity's binding, so it must be observed only once that binding exists.
 */
package rocks.tommylee.apps.zen.ui.collection.edit;

import android.view.View;

import androidx.lifecycle.Observer;

import app.callbacks.CollectionOperation;
import app.collection.CollectionConfig;
import app.collectionbinding.EditCollectionBinding;
import rocks.tommylee.apps.zen.repository.database.Cluster;

/**
 * Fills the edit collection form from its config (moved out of app.cache.LiveDataObserver).
 */
public final class CollectionFormObserver implements Observer<CollectionConfig> {

    public final EditCollectionActivity edit;

    public CollectionFormObserver(EditCollectionActivity edit) {
        this.edit = edit;
    }

    @Override
    public final void onChanged(CollectionConfig cc) {
        // A null config changes nothing, and so does an operation other than create or edit.
        if (cc != null) {
            // operation 2 creates a collection, operation 1 opens an existing one
            if (cc.getOperation() == CollectionOperation.CREATE) {
                edit.setToolbarTitle("Create");
                edit.setDeleteMenuVisible(false);

            } else if (cc.getOperation() == CollectionOperation.EDIT) {

                Cluster _entity = cc.getEntity();
                // With no entity the form fields keep their earlier text and state, but the
                // toolbar below is still set.
                if (_entity != null) {

                    EditCollectionBinding editCollectionBinding = edit.binding;
                    String titl = _entity.title;
                    editCollectionBinding.titleText.setText(titl);

                    String desc = _entity.description;
                    editCollectionBinding.descriptionText.setText(desc);

                    editCollectionBinding.submitButton.setText("Update");

                    // only user-created collections can be edited
                    View view = editCollectionBinding.submitButton;
                    boolean _isUserCreated = _entity.isUserCreated;
                    view.setEnabled(_isUserCreated);
                    editCollectionBinding.titleLayout.setEnabled(_isUserCreated);
                    editCollectionBinding.descriptionLayout.setEnabled(_isUserCreated);
                }

                // A missing entity counts as not user-created, so a built-in collection or a null
                // entity shows "Default Category" with the delete item hidden.
                boolean _isUserCreated = _entity != null ? _entity.isUserCreated : false;
                if (_isUserCreated) {

                    edit.setToolbarTitle("Edit");
                    edit.setDeleteMenuVisible(true);

                }  else {

                    edit.setToolbarTitle("Default Category");
                    edit.setDeleteMenuVisible(false);
                }
            }
        }
    }
}
