package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

import intents.IntentHelper;

/**
 * actionIndex selects the branch, and target must match that branch's cast. Any index above 2 is
 * treated as the viewer branch.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final Object target;

    public NavigationClickListener(int actionIndex, Object target) {
        this.actionIndex = actionIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionIndex) {
            case 2: {
                ComponentActivity activity = (FullViewActivity) target;
                activity.onBackPressed();
                return;
            }
        }
    }
}
