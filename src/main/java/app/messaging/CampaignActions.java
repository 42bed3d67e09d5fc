/*
 * Gathers several unrelated callbacks in one class, and each callback casts the captured owner to
 * the type it needs. The billing callback starts one background coroutine per returned SKU, or
 * publishes the failed outcome. apply builds the campaign-fetch stream for one trigger event,
 * either through the cache or straight from the service. onResult starts a topic sync when
 * auto-init is on. onFailure hands errors to the remote-config manager, and test matches campaigns
 * against an event name. The preference click opens the FAQ screen, and execute clears stored
 * metrics. A caller must pair each callback with an owner of the matching type, or the cast throws
 * ClassCastException.
 */
package app.messaging;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.invalidation.CodeHandler;
import app.invalidation.EventBinder;
import app.invalidation.MultiActionHandler;

import app.transport.db.IndexedAction;

import app.util2.ValueHolder;

import appcore.NavLookup;

import billing.BillingOutcome;

import app.callbacks.RemoteConfigCallbacks;

import campaigndata.Campaign;

import campaigns.CampaignResponse;
import campaigns.EligibleCampaignsRequest;

import checks.Params;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.ads.c7_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.protobuf.v0_2;
import com.google.protobuf.w_2;

import coroutines.Launcher;

import dispatch.Pools;

import app.transport.TaskLibraryCallbacks;

import flows.CallableSource;
import flows.CreateSource;
import flows.EmptySource;
import flows.ErrorFallbackSource;
import flows.FallbackSource;
import flows.FilteredSource;
import flows.FlatMapSource;
import flows.PeekSource;
import flows.ScheduledSource;
import flows.StreamSource;
import flows.ValueSource;
import flows.ZipSource;

import app.author.adapter.Fns;

import fusing.Fusable;

import guard.SyncGuard;

import helpers.ErrorPrinter;

import inapp.CacheCall;
import inapp.CacheCheck;
import inapp.CampaignCache;
import inapp.CampaignFetch;
import inapp.CampaignStream;
import inapp.DeviceState;
import inapp.ImpressionFetch;
import inapp.ImpressionSelect;
import inapp.ProtoRead;
import inapp.ProtoStore;
import inapp.TaskAdapter;

import installs.InstallationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

import lists.EmptyLists;

import logtree.AppLog;

import billing.BillingRepository;
import purchases.SkuHandler;

import reactive.Filter;
import reactive.Mapper;

import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.about.AboutActivity;
import rocks.tommylee.apps.zen.ui.faq.ZenFaqActivity;

import rpc.Jobs;

import scopes.ScopeContext;

import streams.SingleInput;
import streams.Source;
import streams.Stream;
import streams.ThreadScheduler;

import tasks.FailureCallback;
import tasks.PendingResult;
import tasks.SuccessCallback;

import topics.TopicSync;

import trace.Trace;

import triggers.Trigger;

import zipping.PairCombiner;

public final class CampaignActions implements SyncGuard.Section, Mapper, Filter, SuccessCallback, FailureCallback, Preference.e_2 {
    /**
     * Only the preference click handler reads this, and only the value 7 does anything there; the
     * other callbacks ignore it.
     */
    public final int kind;
    /**
     * The receiver captured at construction; each callback casts it without checking, so its
     * runtime type decides which callbacks can be used on this instance.
     */
    public final Object owner;

    public CampaignActions(int i, Object captured) {
        this.kind = i;
        this.owner = captured;
    }

    /**
     * Response code 0 is the only success. On success with a non-empty list, each SkuDetails gets
     * its own SkuHandler coroutine. Any other code logs a warning and publishes the whole outcome
     * to skuErrorEvents inside a ValueHolder.
     */
    public void onSkuDetailsResult(BillingOutcome billingResult, ArrayList detailsList) {
        BillingRepository bp = (BillingRepository) owner;
        Params.notNull("this$0", bp);
        Params.notNull("billingResult", billingResult);
        int responseCode = billingResult.code;
        if (responseCode == 0) {
            // A null list is treated as empty through EmptyLists, so null and empty both skip the
            // loop; the added null test keeps the loop's cast from seeing null.
            if (!((Collection) (detailsList == null ? EmptyLists.INSTANCE : detailsList)).isEmpty() && detailsList != null) {
                for (SkuDetails details : (ArrayList<SkuDetails>) detailsList) {
                    // Each launch combines a newly created job with the background pool, so every
                    // SKU is handled in its own coroutine.
                    Launcher.start(androidx.activity.k_2.a(ScopeContext.Part.Defaults.combine(Jobs.newJob(), Pools.background)),
                            null, 0, new SkuHandler(bp, details, null), 3);
                }
            }
        } else {
            AppLog.tree.warn(androidx.fragment.app.o_2.e("While getting list of SKUs, got an error back of ", responseCode));
            ValueHolder vh = new ValueHolder<BillingOutcome>(billingResult);
            bp.skuErrorEvents.publish(vh);
        }
    }

    /**
     * Turns a trigger event name into a stream of campaign results. It builds a cache source, an
     * impressions source that falls back to an empty request, and an installation source that zips
     * the ID and token. Device state then picks the forced-fetch or cache-first path, and both
     * paths end in campaignFetch.
     */
    @Override
    public final Object apply(Object t) {
        CampaignStream fetchParams = (CampaignStream) owner;
        String event = (String) t;
        CampaignCache fetchMetrics = fetchParams.cache;

        // The in-memory cache call is tried first; FallbackSource subscribes to the stored-proto
        // read only when that call yields nothing.
        CacheCall cacheCall = new CacheCall(0, fetchMetrics);
        CallableSource fetchMetricsObservable = new CallableSource<>(cacheCall);
        v0_2<CampaignResponse> parser = CampaignResponse.parser();
        ProtoStore store = fetchMetrics.store;
        // Reads the persisted CampaignResponse from the proto store with its parser; CacheCheck
        // peeks each value that is loaded successfully.
        ProtoRead protoRead = new ProtoRead(store, parser);
        CallableSource storedResponse = new CallableSource<>(protoRead);
        CacheCheck cacheCheck = new CacheCheck(fetchMetrics);
        Fns.NoOp noOp = Fns.NO_OP;
        PeekSource storedPeek = new PeekSource<>(storedResponse, cacheCheck, noOp);
        FallbackSource cached = new FallbackSource<>(fetchMetricsObservable, storedPeek);
        TaskLibraryCallbacks dispatcher = new TaskLibraryCallbacks(3, fetchMetrics);
        // Cached responses that the dispatcher rejects are dropped, so a rejected entry behaves
        // like an empty cache and lets the fetch path run.
        FilteredSource filtered = new FilteredSource<>(cached, dispatcher);
        IndexedAction indexedAction = new IndexedAction(0, fetchMetrics);
        PeekSource filteredPeek = new PeekSource<>(filtered, noOp, indexedAction);
        c7_2 c7 = new c7_2();
        PeekSource successPeek = new PeekSource<>(filteredPeek, c7, noOp);
        ErrorPrinter errorPrinter = new ErrorPrinter();
        // Any error in the cache chain is printed and then replaced by an empty source, so a
        // failing cache read falls through to the service fetch instead of failing the stream.
        ErrorFallbackSource cacheSource = new PeekSource<>(successPeek, noOp, errorPrinter).fallbackOnError(EmptySource.INSTANCE);

        MultiActionHandler cacheWriter = new MultiActionHandler(1, fetchParams);
        RemoteConfigCallbacks multiCallback = new RemoteConfigCallbacks(1, fetchParams);
        EventBinder eventBinder = new EventBinder(fetchParams, event);
        CodeHandler codeHandler = new CodeHandler(3);
        // campaignFetch is the final step on both paths: it maps each response to this event's
        // campaign results.
        CampaignFetch campaignFetch = new CampaignFetch(fetchParams, event, multiCallback, eventBinder, codeHandler);

        // Loads previously recorded impressions; an empty load or an error both fall back to the
        // default EligibleCampaignsRequest, so the fetch can still go ahead.
        PeekSource loadedImpressions = fetchParams.impressionStore.loadImpressions();
        ImpressionSelect select = new ImpressionSelect(0);
        PeekSource impressionsPeek = new PeekSource<>(loadedImpressions, noOp, select);
        EligibleCampaignsRequest emptyImpressions = EligibleCampaignsRequest.getDefaultInstance();
        if (emptyImpressions == null) {
            throw new NullPointerException("item is null");
        }
        ValueSource emptySource = Source.of(emptyImpressions);
        ErrorFallbackSource impressionsSource = new FallbackSource<>(impressionsPeek, emptySource)
                .fallbackOnError(Source.of(EligibleCampaignsRequest.getDefaultInstance()));

        InstallationService metrics = fetchParams.installations;
        // The installation ID and auth token come from separate tasks run on the store's executor;
        // the zip waits until both have a value before combining them with PairCombiner.
        PendingResult headersProvider = metrics.getId();
        Executor exec;
        TaskAdapter idAdapter = new TaskAdapter(headersProvider, exec = fetchParams.executor);
        CreateSource idSource = new CreateSource<>(idAdapter);
        PendingResult headersProvider2 = metrics.fetchToken();
        TaskAdapter tokenAdapter = new TaskAdapter(headersProvider2, exec);
        CreateSource tokenSource = new CreateSource<>(tokenAdapter);
        PairCombiner combiner = new PairCombiner(3);
        Fns.ArrayAdapter ident = new Fns.ArrayAdapter<>(combiner);
        SingleInput[] sources = {idSource, tokenSource};
        ZipSource zipped = new ZipSource<>(ident, sources);
        ThreadScheduler mainThread = fetchParams.schedulers.ioScheduler;
        if (mainThread == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The zipped installation lookup runs on the store's IO scheduler, whatever the variable
        // is called.
        ScheduledSource installSource = new ScheduledSource<>(zipped, mainThread);
        ImpressionFetch impressionFetch = new ImpressionFetch(fetchParams, installSource);

        DeviceState deviceState = fetchParams.deviceState;
        Stream result;
        // On a fresh install the cache is bypassed only for ON_FOREGROUND; otherwise it is
        // bypassed only on a test device. Example: freshInstall=true with any other event takes
        // the cache path even on a test device, while freshInstall=false and testDevice=true
        // forces a fetch for every event.
        if (deviceState.freshInstall ? event.equals("ON_FOREGROUND") : deviceState.testDevice) {
            String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(deviceState.testDevice), Boolean.valueOf(deviceState.freshInstall));
            Trace.logDebug();
            // Forced path: it fetches from the service using stored impressions and installation
            // info, and neither reads nor writes the cache.
            FlatMapSource fetched = new FlatMapSource<>(impressionsSource, impressionFetch);
            FlatMapSource mapped = new FlatMapSource<>(fetched, campaignFetch);
            // A Fusable source converts straight to a Stream; any other source is wrapped in a
            // StreamSource.
            result = (Object) mapped instanceof Fusable ? ((Fusable) (Object) mapped).toStream() : new StreamSource<>(mapped);
        } else {
            Trace.logInfo();
            FlatMapSource fetched = new FlatMapSource<>(impressionsSource, impressionFetch);
            // Each freshly fetched response is passed to cacheWriter, and the fetch is subscribed
            // only when cacheSource completes empty.
            PeekSource stored = new PeekSource<>(fetched, cacheWriter, noOp);
            FallbackSource cachedOrFetched = new FallbackSource<>(cacheSource, stored);
            FlatMapSource mapped = new FlatMapSource<>(cachedOrFetched, campaignFetch);
            result = (Object) mapped instanceof Fusable ? ((Fusable) (Object) mapped).toStream() : new StreamSource<>(mapped);
        }
        return result;
    }

    /**
     * Reads the auto-init flag under the auto-init object's lock: an explicitly set Boolean wins,
     * otherwise the app's default data-collection setting applies. A sync starts only when
     * auto-init is on, the store has a pending topic operation and no sync is running yet.
     */
    @Override
    public final void onResult(Object messageResponse) {
        FirebaseMessaging fm = (FirebaseMessaging) owner;
        TopicSync sync = (TopicSync) messageResponse;
        FirebaseMessaging.a_2 autoInit = fm.g;
        boolean init;
        synchronized (autoInit) {
            autoInit.a();
            Boolean b = autoInit.c;
            init = b != null ? b.booleanValue() : autoInit.this$0.a.isCollectionDefaultEnabled();
        }
        if (init && sync.store.peekNext() != null) {
            boolean syncing;
            synchronized (sync) {
                // The syncing flag is read under the TopicSync lock, the same lock that guards its
                // writes.
                syncing = sync.syncing;
            }
            if (!syncing) {
                sync.startSync(0L);
            }
        }
    }

    /**
     * Forwards the failure, together with the owning manager, to RemoteConfigManager's static
     * handler.
     */
    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager rcm = (RemoteConfigManager) owner;
        RemoteConfigManager.b(rcm, exception);
    }

    /**
     * owner holds the event name. A test campaign always matches ON_FOREGROUND; any other campaign
     * matches when a trigger's type name or event name equals the event name exactly. Example: a
     * non-test campaign whose trigger type prints as ON_FOREGROUND matches through the first
     * comparison.
     */
    @Override
    public final boolean test(Object s) {
        String search = (String) owner;
        Campaign campaign = (Campaign) s;

        if (search.equals("ON_FOREGROUND") && campaign.isTestCampaign()) {
            return true;
        }
        // Returns at the first matching trigger; a campaign with no triggers, or none that match,
        // returns false.
        for (Trigger val : (w_2.d_2<Trigger>) campaign.getTriggers()) {
            if (val.type().toString().equals(search) || val.event().getName().equals(search)) {
                String.format("The event %s is contained in the list of triggers", search);
                Trace.logInfo();
                return true;
            }
        }
        return false;
    }

    /**
     * Only kind 7 acts: it starts the FAQ activity from the about fragment's context. Any other
     * kind ignores the click.
     */
    @Override
    public final void e(Preference p) {
        switch (kind) {
            case 7: {
                Fragment fragment = (AboutActivity.AboutPreferenceFragment) owner;
                Params.notNull("this$0", fragment);
                Params.notNull("it", p);
                Intent intent = new Intent(fragment.requireContext(), ZenFaqActivity.class);
                fragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Runs as a guarded section that clears the task's metrics store; there is no result, so it
     * returns null.
     */
    @Override
    public Object execute() {
        ((Task) owner).metricsStore.resetMetrics();
        return null;
    }
}
