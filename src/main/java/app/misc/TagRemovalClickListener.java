/*
 * Handles a click by kind: kind 0 cancels WorkManager work for each tag the WorkManagerActivity
 * reports, and any other kind launches an OpenVigilanceCoroutine for a ViewerSingleFragment's view
 * model.
 */
package app.misc;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.k0_2;

import app.ui.viewer.OpenVigilanceCoroutine;
import app.ui.viewer.ViewerSingleViewModel;
import app.ui.viewer.ViewerSingleFragment;

import coroutines.BuildersKt;

import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity;

public final class TagRemovalClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TagRemovalClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                WorkManagerActivity activity = (WorkManagerActivity) this.target;
                // One cancelAllWorkByTag call is made per tag; an empty tag list cancels nothing.
                for (String tag : activity.getTags()) {
                    WorkManagerViewModel viewModel = (WorkManagerViewModel) activity.viewModelLazy.getValue();
                    viewModel.workManager.cancelAllWorkByTag(tag);
                }
                return;
            }
            default: {
                ViewerSingleFragment fragment = (ViewerSingleFragment) this.target;
                ViewerSingleViewModel viewModel = fragment.getViewModel();
                // requireActivity throws if the fragment is not attached; the activity is taken at
                // click time and passed into the coroutine along with the view model.
                FragmentActivity activity = fragment.requireActivity();
                BuildersKt.launch(k0_2.L(viewModel), null, 0, new OpenVigilanceCoroutine(viewModel, activity, null), 3);
                return;
            }
        }
    }
}
