/*
 * A click listener whose behaviour is fixed by actionIndex at construction. target must be of the
 * type that the selected case casts to; otherwise onClick throws ClassCastException. Only index 3
 * acts: it treats target as a SearchLoadStateAdapter and invokes that adapter's onRetry function.
 * Any other index makes the click do nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import bj.k_2;

import eg.v_2;

import app.common.i_2;

import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity;
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity;

import intents.IntentHelper;

import logging.AnalyticsLogger;

import ixvelia.UpgradeMessageObserver;
import ixvelia.UpgradeErrorObserver;
import ixvelia.UpgradeViewModel;

import app.billing2.AugmentedSkuDetails;
import app.search.paged.SearchLoadStateAdapter;

public final class PrimaryClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final Object target;

    public PrimaryClickListener(int actionIndex, Object target) {
        this.actionIndex = actionIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionIndex) {
            case 3: {
                SearchLoadStateAdapter adapter = (SearchLoadStateAdapter) target;
                adapter.onRetry.invoke();
                return;
            }
        }
    }
}
