package app.widgets;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import app.author.adapter.AuthorEntity;
import app.callbacks.ButtonListener;
import app.collection.CollectionSaveCoroutine;
import app.collection.CollectionViewModel;
import app.coroutines.CoroutineLauncher;
import app.misc.WorkManagerViewModel;
import app.util.IterableUtils;
import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity;
import rocks.tommylee.apps.zen.ui.collection.edit.EditCollectionActivity;

/** Click listener whose action is chosen by {@code actionType}. */
public final class MultiActionClickListener implements View.OnClickListener {

  /**
   * 0 expects a ButtonListener and 2 a WorkManagerActivity (1, the cache viewer's test entry, is
   * maruneko.ui.cache.InsertTestEntryClickListener); any other value
   * expects an EditCollectionActivity. A target of the wrong type makes the cast throw
   * ClassCastException on click.
   */
  public final int actionType;
  public final Object target;

  public MultiActionClickListener(int actionType, Object target) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (actionType) {
      case 0: {
        ButtonListener listener = (ButtonListener) target;
        listener.onButtonClick();
        break;
      }
      case 2: {
        WorkManagerActivity activity = (WorkManagerActivity) target;
        // Work is cancelled per tag, so an empty tag list cancels nothing.
        for (String tag : activity.tags) {
          WorkManagerViewModel viewModel = (WorkManagerViewModel) activity.viewModelLazy.getValue();
          viewModel.workManager.cancelAllWorkByTag(tag);
        }
        break;
      }
      default: {
        EditCollectionActivity activity = (EditCollectionActivity) target;
        Iterable<AuthorEntity> authors = (Iterable) activity.authorAdapter.items;
        ArrayList<AuthorEntity> selected = new ArrayList<>();
        for (AuthorEntity author : authors) {
          if (author.selected) {
            selected.add(author);
          }
        }
        // The checks run in order: at least one author, then a non-empty name, then more than two
        // characters. Only the first failure is shown, so "ab" is rejected and "abc" passes.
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
            ArrayList<Integer> authorIds = new ArrayList<>(IterableUtils.sizeOrDefault(selected, 10));
            for (AuthorEntity author : selected) {
              authorIds.add(Integer.valueOf(author.id));
            }
            // Only the selected authors' ids are passed to the save, together with the name and
            // description text.
            CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(viewModel),
                null,
                0,
                new CollectionSaveCoroutine(viewModel, authorIds, name, description, null),
                3);
          }
        }
        break;
      }
    }
  }
}
