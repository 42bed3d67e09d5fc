package rocks.tommylee.apps.zen.ui.upgrade;

import android.view.View;

import java.util.Collections;

import app.billing2.AugmentedSkuDetails;
import ixvelia.UpgradeErrorObserver;
import ixvelia.UpgradeMessageObserver;
import ixvelia.UpgradeViewModel;
import kotlin.text.StringsKt;
import logging.AnalyticsLogger;

/**
 * The upgrade screen's "Go Pro" (moved out of app.ui.listeners.PrimaryClickListener, its default
 * kind): billing's messages and errors are observed, then Play's purchase screen starts for the
 * pro product.
 */
public final class GoProClickListener implements View.OnClickListener {
    public final UpgradeActivity target;

    public GoProClickListener(UpgradeActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        UpgradeActivity activity = target;
        AnalyticsLogger logger = activity.getSpeechViewModel();
        logger.logEvent("zen_iap_pro", Collections.emptyList());
        // Both observers are attached before the purchase is launched. The activity is
        // their lifecycle owner, so they stop when it is destroyed.
        activity.getAdConfig().getBillingState().observe(activity, new UpgradeMessageObserver<>(activity));
        activity.getAdConfig().getErrorState().observe(activity, new UpgradeErrorObserver<>(activity));
        UpgradeViewModel viewModel = activity.getAdConfig();
        AugmentedSkuDetails skuDetails = viewModel.getSettings().getProSkuDetails().getValue();
        // If no SKU details are loaded yet, nothing is launched and skuUnavailable is left
        // unchanged. Only the analytics event and the observers take effect.
        if (skuDetails != null) {
            String details = skuDetails.getOriginalJson();
            // Only start a purchase when the product details are present
            if (details != null && !StringsKt.isBlank(details)) {
                viewModel.getSettings().launchBillingFlow(activity, skuDetails);
            } else {
                // Details are null or blank, so the view model is told the product is
                // unavailable.
                viewModel.getSkuUnavailable().i(Boolean.TRUE);
            }
        }
    }
}
