package app.misc;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.k0_2;

import app.ui.viewer.QuoteDetailsDialog;
import app.ui.viewer.ViewerSingleFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.internal.ads.lh_2;

import coroutines.BuildersKt;

import id.MaterialDialogBuilder;

import quotes.LoadQuoteCoroutine;
import quotes.QuoteDetailFragment;
import quotes.QuoteViewModel;

import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity;

/**
 * One listener class serves several click targets. kind picks the branch, and target must be the
 * type that branch casts to, or the cast throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own branches. Every other kind falls to default, so target must
        // then be a ViewerSingleFragment.
        switch (this.kind) {
            case 0: {
                WorkManagerActivity activity = (WorkManagerActivity) this.target;
                ((WorkManagerViewModel) activity.viewModel.getValue()).scheduler.cancelAll();
                return;
            }
            case 1: {
                QuoteDetailFragment fragment = (QuoteDetailFragment) this.target;
                // playOn starts the bounce and returns, so the load below launches right away and
                // does not wait out the 500 ms animation.
                YoYo.AnimationComposer composer = YoYo.with(Techniques.Bounce).duration(500L);
                lh_2 binding = fragment.binding;
                composer.playOn((ImageButton) binding.x);
                QuoteViewModel viewModel = (QuoteViewModel) fragment.viewModel.getValue();
                BuildersKt.launch(k0_2.L(viewModel), null, 0, new LoadQuoteCoroutine(viewModel, null), 3);
                return;
            }
            default: {
                ViewerSingleFragment fragment = (ViewerSingleFragment) this.target;
                MaterialDialogBuilder builder = new MaterialDialogBuilder();
                Context context = fragment.requireContext();
                // requireContext throws if the fragment is not attached, so a click after detach
                // fails here before the dialog is built.
                builder.show(context, new QuoteDetailsDialog(fragment));
                return;
            }
        }
    }
}
