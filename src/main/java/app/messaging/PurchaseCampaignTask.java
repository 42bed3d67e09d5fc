/*
 * Does three jobs, picked by the entry point and the kind argument. onAcknowledgeResult handles
 * the outcome of a purchase acknowledgment. apply with kind 1 loads a batch of stored events for a
 * route and attaches their metadata. Any other kind builds a ClientState request, fetches eligible
 * campaigns through a blocking gRPC call and clamps the expiry of the response. execute marks a
 * set of events as successfully recorded.
 */
package app.messaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import app.invalidation.MultiActionHandler;

import app.transport.db.EventEntry;
import app.transport.db.EventSnapshot;
import app.transport.db.EventStore;
import app.transport.db.StoreConfig;

import app.util2.ValueHolder;

import appcore.CoreApp;

import billing.BillingOutcome;

import calls.Blocking;
import calls.CampaignStub;

import campaigns.CampaignResponse;
import campaigns.CampaignService;
import campaigns.ClientInfo;
import campaigns.ClientState;
import campaigns.EligibleCampaignsRequest;

import checks.Params;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.protobuf.u_2;
import com.google.protobuf.w_2;

import coroutines.Launcher;

import device.DeviceInfo;

import dispatch.Pools;

import guard.SyncGuard;

import inapp.CampaignStream;
import inapp.FetchComponents;
import inapp.GrpcClient;
import inapp.InstallInfo;
import inapp.ServiceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import levels.EventPriority;

import logtree.AppLog;

import protoio.ProtoMarshallers;

import purchases.AfterConsume;
import billing.BillingRepository;

import reactive.Mapper;

import rpc.Jobs;
import rpc.MethodSpec;
import rpc.RpcCall;
import rpc.RpcChannel;
import rpc.TimeLimit;

import scopes.ScopeContext;

import security.Installer;

import timing.Clock;

import trace.Trace;

import transport.Event;
import transport.Route;

import validate.Require;

public final class PurchaseCampaignTask implements SyncGuard.Section, EventStore.Transform, Mapper {
    /**
     * The value 1 selects event loading in apply, and every other value selects the campaign
     * fetch; onAcknowledgeResult and execute ignore it.
     */
    public final int kind;
    /**
     * first and second hold different types for each entry point, and each method casts them to
     * what it expects.
     */
    public final Object first;
    public final Object second;

    public PurchaseCampaignTask(int i, final Object purchaseState, final Object context) {
        this.kind = i;
        first = purchaseState;
        second = context;
    }

    /**
     * On code 0 the purchase is handed to AfterConsume in a background coroutine. Otherwise the
     * "code: message" string is logged and published to errorEvents, and the full outcome is
     * published to resultEvents. purchaseToken is only null-checked.
     */
    public void onAcknowledgeResult(BillingOutcome billingResult, String purchaseToken) {
        BillingRepository bp = (BillingRepository) first;
        Purchase it = (Purchase) second;
        Params.notNull("this$0", bp);
        Params.notNull("$it", it);
        Params.notNull("billingResult", billingResult);
        Params.notNull("purchaseToken", purchaseToken);
        int responseCode = billingResult.code;
        if (responseCode == 0) {
            Launcher.start(androidx.activity.k_2.a(ScopeContext.Part.Defaults.combine(Jobs.newJob(), Pools.background)),
                    null, 0, new AfterConsume(it, null, bp), 3);
        } else {
            String errorMessage = responseCode + ": " + billingResult.message;
            AppLog.tree.error(errorMessage);
            ValueHolder vh = new ValueHolder<String>(errorMessage);
            bp.errorEvents.publish(vh);
            ValueHolder vh2 = new ValueHolder<BillingOutcome>(billingResult);
            bp.resultEvents.publish(vh2);
        }
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 1: {
                EventStore es = (EventStore) first;
                Route eventFilter = (Route) second;
                SQLiteDatabase readableDatabase = (SQLiteDatabase) t;
                StoreConfig limit = es.config;
                // Loads up to the batch size at the route's own priority, then tops up from each
                // other priority in enum order using only the room left. Example: batch size 100
                // with 60 events already loaded leaves 40 for the next priority, and the loop
                // stops once nothing is left.
                ArrayList events = es.loadEvents(readableDatabase, eventFilter, limit.loadBatchSize());
                for (EventPriority ep : EventPriority.values()) {
                    if (ep == eventFilter.priority()) {
                        continue;
                    }
                    int remaining = limit.loadBatchSize() - events.size();
                    if (remaining <= 0) {
                        break;
                    }
                    events.addAll(es.loadEvents(readableDatabase, eventFilter.withPriority(
                            ep), remaining));
                }
                HashMap eventMetaMap = new HashMap<>();
                // Builds "event_id IN (...)" from the event IDs, with commas only between entries.
                // Example: IDs 4 and 9 give "event_id IN (4,9)".
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    sb.append(((EventEntry) events.get(i)).id());
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                Cursor cursor = readableDatabase.query(
                        "event_metadata",
                        new String[]{"event_id", "name", "value"},
                        sb.toString(),
                        null,
                        null,
                        null,
                        null);
                // Gathers the metadata rows into eventMetaMap, keyed by event ID, with each value
                // a set of name/value entries.
                EventStore.readRows(cursor, new MultiActionHandler(2, eventMetaMap));
                // Events without metadata stay as loaded. Each of the others is replaced in place
                // by a snapshot with the same ID and route, whose event is rebuilt with its
                // metadata added. Using the iterator's set keeps the batch order.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    EventEntry event = (EventEntry) listIterator.next();
                    if (!eventMetaMap.containsKey(event.id())) {
                        continue;
                    }
                    Event.Builder metaBuilder = event.event().toBuilder();
                    for (EventStore.MetadataEntry pair : (Set<EventStore.MetadataEntry>) eventMetaMap.get(event.id())) {
                        metaBuilder.addMetadata(pair.name, pair.value);
                    }
                    long eventId = event.id();
                    Route eventFilter2 = event.route();
                    Event meta = metaBuilder.build();
                    EventSnapshot snapshot = new EventSnapshot(eventId, eventFilter2, meta);
                    listIterator.set(snapshot);
                }
                return events;
            }
            default: {
                // Campaign fetch: t is the installation ID and token from the zipped source
                // upstream, and second is the impressions request.
                CampaignStream converter = (CampaignStream) first;
                EligibleCampaignsRequest req = (EligibleCampaignsRequest) second;
                InstallInfo installInfo = (InstallInfo) t;
                FetchComponents fetchComponents = converter.apiClient;
                Trace.logDebug();

                ServiceHolder serviceHolder = fetchComponents.serviceHolder;
                try {
                    // If Play services is unavailable or needs repair, the error is only printed
                    // and the fetch carries on.
                    Installer.install(serviceHolder.context);
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }

                GrpcClient grpcClient = fetchComponents.clientProvider.get();
                // The request is built from the inside out: DeviceInfo and ClientInfo are each
                // finished and set on the ClientState builder before ClientState itself is built.
                u_2.a_2 clientStateBuilder = ClientState.newBuilder();
                CoreApp app = fetchComponents.app;
                app.ensureAlive();
                // The sender ID from the app options is sent as the project number.
                String senderId = app.options.senderId;
                clientStateBuilder.r();
                ClientState.setProjectNumber((ClientState) clientStateBuilder.x, senderId);
                w_2.d_2 impressions = req.getImpressions();
                clientStateBuilder.r();
                ClientState.setImpressions((ClientState) clientStateBuilder.x, impressions);

                u_2.a_2 deviceInfoBuilder = DeviceInfo.newBuilder();
                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                deviceInfoBuilder.r();
                DeviceInfo.setSdkVersion((DeviceInfo) deviceInfoBuilder.x, sdkVersion);
                String language = Locale.getDefault().toString();
                deviceInfoBuilder.r();
                DeviceInfo.setLanguage((DeviceInfo) deviceInfoBuilder.x, language);
                String timeZone = TimeZone.getDefault().getID();
                deviceInfoBuilder.r();
                DeviceInfo.setTimeZone((DeviceInfo) deviceInfoBuilder.x, timeZone);
                // The app version comes from the package manager; if the package is not found, or
                // the version name is null or empty, the field is left unset.
                Context context = fetchComponents.context;
                String appVersion;
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.getMessage();
                    appVersion = null;
                }
                if (!TextUtils.isEmpty(appVersion)) {
                    deviceInfoBuilder.r();
                    DeviceInfo.setAppVersion((DeviceInfo) deviceInfoBuilder.x, appVersion);
                }
                DeviceInfo deviceInfo = (DeviceInfo) deviceInfoBuilder.p();
                clientStateBuilder.r();
                ClientState.setDeviceInfo((ClientState) clientStateBuilder.x, deviceInfo);

                u_2.a_2 clientInfoBuilder = ClientInfo.newBuilder();
                CoreApp app2 = fetchComponents.app;
                app2.ensureAlive();
                String appId = app2.options.appId;
                clientInfoBuilder.r();
                ClientInfo.setAppId((ClientInfo) clientInfoBuilder.x, appId);
                String installationId = installInfo.installationId();
                clientInfoBuilder.r();
                ClientInfo.setInstallationId((ClientInfo) clientInfoBuilder.x, installationId);
                String installationToken = installInfo.authToken().value();
                clientInfoBuilder.r();
                ClientInfo.setInstallationToken((ClientInfo) clientInfoBuilder.x, installationToken);
                ClientInfo clientInfo = (ClientInfo) clientInfoBuilder.p();
                clientStateBuilder.r();
                ClientState.setClientInfo((ClientState) clientStateBuilder.x, clientInfo);

                ClientState clientState = (ClientState) clientStateBuilder.p();

                CampaignStub stub = grpcClient.stub;
                // The deadline is 30000 ms, which is 30,000,000,000 ns.
                TimeUnit timeoutResolutionLevel = TimeUnit.MILLISECONDS;
                io.grpc.b_2 stubOptions = stub.options;
                if (timeoutResolutionLevel == null) {
                    throw new NullPointerException("units");
                }
                TimeLimit deadline = new TimeLimit(timeoutResolutionLevel.toNanos(30000L));
                io.grpc.b_2 timedOptions = new io.grpc.b_2(stubOptions);
                timedOptions.a = deadline;
                RpcChannel channel = stub.channel;
                Require.nonNull(channel, "channel");
                MethodSpec<ClientState, CampaignResponse> method = CampaignService.fetchMethod;
                // Lazily created once and shared
                if (method == null) {
                    // The field is read again under the class lock, so two threads that both saw
                    // null cannot each create and store a descriptor.
                    synchronized (CampaignService.class) {
                        method = CampaignService.fetchMethod;
                        if (method == null) {
                            MethodSpec.Kind unary = MethodSpec.Kind.UNARY;
                            String fullName = MethodSpec.fullName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                    "FetchEligibleCampaigns");
                            ClientState requestDefault = ClientState.getDefaultInstance();
                            ProtoMarshallers.Marshaller requestMarshaller = new ProtoMarshallers.Marshaller<>(requestDefault);
                            CampaignResponse responseDefault = CampaignResponse.getDefaultInstance();
                            ProtoMarshallers.Marshaller responseMarshaller = new ProtoMarshallers.Marshaller<>(responseDefault);
                            // A unary method descriptor whose protobuf marshallers are built from
                            // the default request and response instances.
                            method = new MethodSpec<>(unary, fullName, requestMarshaller, responseMarshaller, true);
                            CampaignService.fetchMethod = method;
                        }
                    }
                }
                // The call delivers its callbacks to this executor, which the loop drains on the
                // calling thread until the future completes; it is shut down only after that,
                // before the result is read.
                Blocking.InlineExecutor executor = new Blocking.InlineExecutor();
                Blocking.Mode mode = Blocking.Mode.BLOCKING;
                io.grpc.b_2 blockingOptions = timedOptions.b(Blocking.modeKey, mode);
                io.grpc.b_2 callOptions = new io.grpc.b_2(blockingOptions);
                callOptions.b = executor;
                RpcCall call = channel.openCall(method, callOptions);

                boolean interrupted = false;
                Object result;
                try {
                    Blocking.CallFuture future = Blocking.startUnary(call, clientState);
                    while (!future.isDone()) {
                        try {
                            executor.drain();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            call.cancel("Thread interrupted", e);
                        }
                    }
                    executor.shutdown();
                    result = Blocking.await(future);
                } catch (RuntimeException e) {
                    // cancel always rethrows the failure
                    Blocking.cancel(call, e);
                    throw null;
                } catch (Error e) {
                    Blocking.cancel(call, e);
                    throw null;
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }

                CampaignResponse data = (CampaignResponse) result;

                // An expiry less than one minute or more than three days from now is replaced with
                // now plus one day. Example: at time T, an expiry of T + 30 s becomes T +
                // 86,400,000 ms, while T + 2 days is kept.
                long expiry = data.getExpiration();
                Clock clock = fetchComponents.clock;
                if (expiry < clock.now() + TimeUnit.MINUTES.toMillis(1L) || data.getExpiration() > clock.now() + TimeUnit.DAYS.toMillis(3L)) {
                    // A new builder is filled from data and only the expiration is replaced, so
                    // every other field of the response stays as it came back.
                    u_2.a_2 builder = (u_2.a_2) data.w(u_2.f.NEW_BUILDER);
                    builder.s(data);
                    u_2.a_2 responseBuilder = (CampaignResponse.Builder) builder;
                    final long nextExpiry = clock.now() + TimeUnit.DAYS.toMillis(1L);
                    responseBuilder.r();
                    CampaignResponse.setExpiration((CampaignResponse) responseBuilder.x, nextExpiry);
                    data = (CampaignResponse) responseBuilder.p();
                }

                return data;
            }
        }
    }

    /**
     * Runs as a guarded section that passes the events to the store to be recorded as successful.
     */
    @Override
    public Object execute() {
        Task task = (Task) this.first;
        Iterable iter = (Iterable) this.second;
        task.eventStore.recordSuccess(iter);
        return null;
    }
}
