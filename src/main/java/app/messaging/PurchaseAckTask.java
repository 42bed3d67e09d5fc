/*
 * Stores an owner and a payload and reads them differently at each entry point. When an
 * acknowledgment completes, they are a billing repository and a purchase: success passes the
 * purchase on for processing, while failure logs the error and publishes it on two channels. When
 * run as a guarded section, they are a task and a map of dropped events, which are recorded in its
 * metrics.
 */
package app.messaging;

import app.util2.ValueHolder;

import billing.BillingOutcome;

import checks.Params;

import com.android.billingclient.api.Purchase;

import guard.SyncGuard;

import java.util.Map;
import java.util.Set;

import logtree.AppLog;

import metrics.DroppedEvent;

import billing.BillingRepository;

public final class PurchaseAckTask implements SyncGuard.Section {
    public final Object owner;
    public final Object payload;

    public PurchaseAckTask(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public void onPurchaseAcknowledged(BillingOutcome billingResult) {
        BillingRepository bp = (BillingRepository) this.owner;
        Purchase purchase = (Purchase) this.payload;
        Params.notNull("this$0", bp);
        Params.notNull("$purchase", purchase);
        Params.notNull("billingResult", billingResult);

        int responseCode = billingResult.code;
        if (responseCode == 0) {
            bp.processPurchase(purchase);
            return;
        }

        // The error text has the form "code: message"; for example, code 5 with message m gives
        // "5: m".
        String errorMessage = responseCode + ": " + billingResult.message;
        AppLog.tree.error(errorMessage);
        ValueHolder vh = new ValueHolder<String>(errorMessage);
        bp.errorEvents.publish(vh);
        ValueHolder vh2 = new ValueHolder<BillingOutcome>(billingResult);
        bp.resultEvents.publish(vh2);
    }

    @Override
    public Object execute() {
        Task task = (Task) this.owner;
        Map iter = (Map) payload;

        // The Integer value of each entry is widened to long and recorded with its String key as a
        // drop with reason INVALID_PAYLOD.
        for (Map.Entry entry : (Set<Map.Entry>) iter.entrySet()) {
            long code = ((Integer) entry.getValue()).intValue();
            task.metricsStore.recordDropped(
                    code,
                    DroppedEvent.Reason.INVALID_PAYLOD,
                    (String) entry.getKey()
            );
        }

        return null;
    }
}
