package rocks.tommylee.apps.maruneko.ui.cache;

import android.view.View;

import app.cache.CacheViewModel;

/** The cache viewer's button that inserts a test entry (moved out of MultiActionClickListener, kind 1). */
public final class InsertTestEntryClickListener implements View.OnClickListener {

  public final Object target;

  public InsertTestEntryClickListener(CacheActivity target) {
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
        CacheActivity activity = (CacheActivity) target;
        CacheViewModel viewModel = activity.getViewModel();
        // The insert runs in the view model's scope, so it is cancelled when that view model is
        // cleared.
        viewModel.trigger();
  }
}
