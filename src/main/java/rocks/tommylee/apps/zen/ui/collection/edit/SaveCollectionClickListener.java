/*
 * Checks the edit collection form when save is tapped and, if it passes, starts the save in the
 * view model's scope. The checks run in order and stop at the first failure, each reported through
 * showMessage: at least one selected author, then a non-empty name, then a name longer than two
 * characters.
 */
package rocks.tommylee.apps.zen.ui.collection.edit;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import app.author.adapter.AuthorEntity;
import app.collection.CollectionSaveCoroutine;
import app.collectionlist.CollectionViewModel;

/**
 * The save button of EditCollectionActivity: checks the picked authors and the name, then saves
 * (moved out of MultiActionClickListener).
 */
public final class SaveCollectionClickListener implements View.OnClickListener {

  public final EditCollectionActivity activity;

  public SaveCollectionClickListener(EditCollectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Iterable<AuthorEntity> authors = activity.getAuthorsAdapter().getData();
    ArrayList<AuthorEntity> selected = new ArrayList<>();
    // Keeps the selected authors in adapter order, and their ids are passed on in that same order.
    for (AuthorEntity author : authors) {
      if (author.getSelected()) {
        selected.add(author);
      }
    }
    if (selected.isEmpty()) {
      activity.showMessage("No authors selected");
    } else {
      CharSequence text = activity.binding.nameInput.getText();
      if (text == null || text.length() == 0) {
        activity.showMessage("Please insert a name");
      } else if (String.valueOf(activity.binding.nameInput.getText()).length() <= 2) {
        activity.showMessage("Please enter a name longer than 2");
      } else {
        CollectionViewModel viewModel = activity.getViewModel();
        String name = String.valueOf(activity.binding.nameInput.getText());
        String description = String.valueOf(activity.binding.descriptionInput.getText());
        ArrayList<Integer> authorIds = new ArrayList<>(selected.size());
        for (AuthorEntity author : selected) {
          authorIds.add(Integer.valueOf(author.getAuthorId()));
        }
        // Launched in the view model's scope, the save is cancelled when the view model is
        // cleared, not when this click ends.
        a0.e_2.D(
            ViewModelKt.getViewModelScope(viewModel),
            null,
            0,
            new CollectionSaveCoroutine(viewModel, authorIds, name, description, null),
            3);
      }
    }
  }
}
