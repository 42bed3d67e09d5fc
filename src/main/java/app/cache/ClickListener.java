/*
 * Runs one of two click actions, chosen by kind, on the screen held in target. Kind 1 takes a
 * WorkManagerActivity and cancels all work through its view model's WorkManager. Kind 2 takes a
 * PauseFragment and posts a fragment result under "swipe_controls".
 */
package app.cache;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.k0_2;

import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.maruneko.model.QuoteUiModel;
import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity;

import app.misc.WorkManagerViewModel;
import app.pause.PauseFragment;
import app.ui.listeners.AuthorBottomSheet;
import app.ui.viewer.AuthorObserver;
import app.ui.viewer.ViewerSingleFragment;
import kotlin.Pair;
import androidx.fragment.app.FragmentKt;

public final class ClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * The cast below must match the kind, so pairing a kind with another object type throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        // Any kind other than 1 or 2 falls through the switch, and the click does nothing.
        switch(this.kind) {

            case 1: {
                WorkManagerActivity workManagerActivity = (WorkManagerActivity) this.target;

                og.j.f("this$0", workManagerActivity);
                ((WorkManagerViewModel) workManagerActivity.viewModelLazy.getValue()).workManager.cancelAllWork();
                return;
            }

            // paused swipe-controls
            case 2: {
                PauseFragment pauseFragment = (PauseFragment) this.target;

                og.j.f("this$0", pauseFragment);

                // A single pair, swipe_left set to true, is the whole payload that the
                // swipe_controls result carries.
                Pair[] _params = new Pair[1];
                Boolean _s = true;
                String _k = "swipe_left";
                _params[0] = new Pair<>(_k, _s);
                FragmentKt.setFragmentResult(pauseFragment, "swipe_controls", k0_2.B(_params));

                return;

            }


        }

    }

}
