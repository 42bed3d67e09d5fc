/*
 * Handles a click by kind: kind 0 cancels all work through the scheduler of the
 * WorkManagerActivity's view model, and any other kind opens a QuoteDetailsDialog for a
 * ViewerSingleFragment.
 */
package app.misc;

import android.content.Context;
import android.view.View;

import app.ui.viewer.QuoteDetailsDialog;
import app.ui.viewer.ViewerSingleFragment;


import id.MaterialDialogBuilder;

import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has its own branch (1, the existential corner's refresh, is
        // existential.RefreshQuestionClickListener). Every other kind falls to default, so target
        // must then be a ViewerSingleFragment.
        switch (this.kind) {
            case 0: {
                // A target of another type makes this cast throw ClassCastException on click.
                WorkManagerActivity activity = (WorkManagerActivity) this.target;
                ((WorkManagerViewModel) activity.viewModel.getValue()).scheduler.cancelAll();
                return;
            }
            default: {
                ViewerSingleFragment fragment = (ViewerSingleFragment) this.target;
                MaterialDialogBuilder builder = new MaterialDialogBuilder();
                // requireContext throws if the fragment is not attached, so the dialog is only
                // shown from an attached fragment.
                Context context = fragment.requireContext();
                builder.show(context, new QuoteDetailsDialog(fragment));
                return;
            }
        }
    }
}
