package app.widgets;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.callbacks.ButtonListener;
import app.misc.WorkManagerViewModel;
import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity;

/** Click listener whose action is chosen by {@code actionType}. */
public final class MultiActionClickListener implements View.OnClickListener {

  /**
   * 0 expects a ButtonListener and 2 a WorkManagerActivity (1, the cache viewer's test entry, is
   * maruneko.ui.cache.InsertTestEntryClickListener; the edit collection save is
   * SaveCollectionClickListener). A target of the wrong type makes the cast throw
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
        for (String tag : activity.getTags()) {
          WorkManagerViewModel viewModel = (WorkManagerViewModel) activity.viewModelLazy.getValue();
          viewModel.workManager.cancelAllWorkByTag(tag);
        }
        break;
      }
    }
  }
}
