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

/**
 * One listener type serves several screens. actionIndex picks the branch, and target must be the
 * type that branch casts to, or the click throws ClassCastException.
 */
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
            default: {
                UpgradeActivity activity = (UpgradeActivity) target;
                AnalyticsLogger logger = activity.getAnalyticsLogger();
                logger.logEvent("zen_iap_pro", v_2.w);
                // Both observers are attached before the purchase is launched. The activity is
                // their lifecycle owner, so they stop when it is destroyed.
                activity.getViewModel().message.observe(activity, new UpgradeMessageObserver<>(activity));
                activity.getViewModel().error.observe(activity, new UpgradeErrorObserver<>(activity));
                UpgradeViewModel viewModel = activity.getViewModel();
                AugmentedSkuDetails skuDetails = viewModel.skuDetails.getValue();
                // If no SKU details are loaded yet, nothing is launched and skuUnavailable is left
                // unchanged. Only the analytics event and the observers take effect.
                if (skuDetails != null) {
                    String details = skuDetails.details;
                    // Only start a purchase when the product details are present
                    if (details != null && !k_2.r0(details)) {
                        viewModel.getBilling().launchPurchase(activity, skuDetails);
                    } else {
                        // Details are null or fail the k_2.r0 check, so the view model is told the
                        // product is unavailable.
                        viewModel.skuUnavailable.i(Boolean.TRUE);
                    }
                }
                return;
            }
        }
    }
}
