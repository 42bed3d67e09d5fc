/*
 * Serves four actions from one click listener. The int given at construction picks a branch in
 * onClick, and that branch casts the stored target to the type it expects, so callers must pair
 * actionType with a matching target. Case 1 refreshes the cache view model's current selection,
 * case 2 opens the report activity with the activity's tag list, and any other value calls e() on
 * an animation view.
 */
package app.widgets;

import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.cache.CacheViewModel;
import app.callbacks.ButtonListener;
import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity;
import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity;
import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerReportActivity;

/** Click listener whose action is chosen by {@code actionType}. */
public final class ActionButtonClickListener implements View.OnClickListener {

  public final int actionType;
  public final Object target;

  public ActionButtonClickListener(int actionType, Object target) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    // A target of the wrong type throws ClassCastException only when clicked, not when built;
    // every value outside 0 to 2, negatives included, takes the default branch.
    switch (actionType) {
      case 0: {
        ButtonListener listener = (ButtonListener) target;
        listener.onButtonClick();
        break;
      }
      case 1: {
        CacheActivity activity = (CacheActivity) target;
        CacheViewModel viewModel = activity.getViewModel();
        viewModel.refresh(viewModel.currentSelection, true);
        break;
      }
      case 2: {
        WorkManagerActivity activity = (WorkManagerActivity) target;
        Intent intent = new Intent(activity, WorkManagerReportActivity.class);
        intent.putStringArrayListExtra("WORK_MANAGER_TAGS_LIST", activity.tagsList);
        activity.startActivity(intent);
        break;
      }
      default: {
        LottieAnimationView animationView = (LottieAnimationView) target;
        animationView.e();
        break;
      }
    }
  }
}
