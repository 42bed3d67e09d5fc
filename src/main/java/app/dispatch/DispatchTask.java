/*
 * Runs one of six unrelated actions chosen by kind, each of which casts the two untyped operands
 * to the types it needs. The actions are: a check that either retries via a service or schedules
 * work on an executor; pushing a future onto the front of a queue; finishing a sign-in response;
 * posting a player event; fetching a session id for a receiver; and sending a request over a
 * binder. Each branch returns on its own. A wrong operand type for a given kind fails with
 * ClassCastException when the task runs, not when it is built.
 */
package app.dispatch;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.bs0;
import com.google.android.gms.internal.ads.df0;
import com.google.android.gms.internal.ads.i62;
import com.google.android.gms.internal.ads.iz1;
import com.google.android.gms.internal.ads.po1;
import com.google.android.gms.internal.ads.re2;
import com.google.android.gms.internal.ads.se2;
import com.google.android.gms.internal.ads.sz0;
import com.google.android.gms.internal.ads.tc1;
import com.google.android.gms.internal.ads.u42;
import com.google.android.gms.internal.ads.uo1;
import com.google.android.gms.internal.ads.v62;
import com.google.android.gms.internal.ads.va2;
import com.google.android.gms.internal.ads.vn_2;
import com.google.android.gms.internal.measurement.ib_2;
import com.google.android.gms.internal.measurement.jb_2;

import java.util.Set;
import java.util.concurrent.Executor;

import app.dispatch.e_2;
import app.dispatch.m_2;
import app.dispatch.q_2;
import m8.h2_2;
import m8.p5_2;
import m8.q4_2;
import m8.s5_2;
import m8.u2_2;
import m8.u3_2;
import m8.v1_2;
import m8.z4_2;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the operands in swapped order: the first argument ends up in this.second and the
     * second in this.first, so the two constructors take their operands in opposite orders.
     */
    public DispatchTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = second;
        this.second = first;
    }

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    m_2 owner = (m_2) this.first;
                    Executor executor = (uo1) this.second;
                    x6.r services = x6.r.z;
                    q_2 checker = services.m;
                    String firstKey = owner.d;
                    String secondKey = owner.e;
                    Context context = owner.a;
                    // When checker.f rejects the owner's two keys, the same keys are handed to
                    // services.m.b; only an accepted check schedules an e_2 task of kind 0 on the
                    // executor.
                    if (!checker.f(context, firstKey, secondKey)) {
                        String retryFirstKey = owner.d;
                        String retrySecondKey = owner.e;
                        services.m.b(context, retryFirstKey, retrySecondKey);
                    } else {
                        executor.execute(new e_2(0, owner));
                    }
                    return;
                }
            case 1:
                {
                    g7.c_2 owner = (g7.c_2) this.first;
                    bs0[] items = (bs0[]) this.second;
                    // Only element 0 of the array is used, and a null element adds nothing.
                    bs0 item = items[0];
                    if (item != null) {
                        po1 future = vn_2.v(item);
                        tc1 queue = owner.A;
                        synchronized (queue) {
                            // The queue is updated under its own lock, and addFirst puts this
                            // future ahead of every entry already queued.
                            queue.a.addFirst(future);
                        }
                    }
                    return;
                }
            case 2:
                {
                    p7.i0_2 coordinator = (p7.i0_2) this.second;
                    p8.l_2 response = (p8.l_2) this.first;
                    o8.b_2 unusedBuilder = p7.i0_2.D;
                    n7.b_2 signInResult = response.x;
                    // A result code of zero is the success case; any other code is passed straight
                    // to the callbacks' b method.
                    if (signInResult.x == 0) {
                        q7.d0 accountResponse = response.y;
                        q7.l_2.h(accountResponse);
                        n7.b_2 accountResult = accountResponse.y;
                        // The log text marks a non-zero account result after a zero sign-in result
                        // as a resolve-account failure. The task reports it and calls B.e() before
                        // its early return, so coordinator.B.e() runs on every exit of this
                        // branch.
                        if (accountResult.x != 0) {
                            String description = String.valueOf(accountResult);
                            Exception trace = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
                                    trace);
                            ((p7.y_2) coordinator.C).b(accountResult);
                            coordinator.B.e();
                            return;
                        }
                        p7.h0_2 callbacks = coordinator.C;
                        q7.h accessor = null;
                        IBinder binder = accountResponse.x;
                        if (binder != null) {
                            int unusedStub = q7.h.a_2.x;
                            // Prefer a same-process implementation, else wrap the binder in a proxy.
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (local instanceof q7.h) {
                                accessor = (q7.h) local;
                            } else {
                                accessor = new q7.e1(binder);
                            }
                        }
                        p7.y_2 client = (p7.y_2) callbacks;
                        Set<Scope> scopes;
                        // The accessor and scopes are stored on the client only when both are
                        // present. The client's a.p is called right away only when the flag e is
                        // set.
                        if (accessor != null && (scopes = coordinator.z) != null) {
                            client.c = accessor;
                            client.d = scopes;
                            if (client.e) {
                                client.a.p(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A missing accessor or scope set is reported as a result with code 4.
                            client.b(new n7.b_2(4));
                        }
                    } else {
                        ((p7.y_2) coordinator.C).b(signInResult);
                    }
                    coordinator.B.e();
                    return;
                }
            case 3:
                {
                    re2 session = (re2) this.first;
                    iz1 payload = (iz1) this.second;
                    synchronized (payload) {}
                    se2 sink = session.b;
                    int unusedFlag = sz0.a;
                    v62 player = ((u42) sink).w.p;
                    // Builds the event info from the player's current value z.e, then posts event
                    // code 1020 with a q7.o_2 of kind 9 that wraps that info and the payload.
                    i62 info = player.I((va2) player.z.e);
                    player.H(info, 1020, new q7.o_2(9, info, payload));
                    return;
                }
            case 4:
                {
                    df0 host = (u3_2) this.second;
                    z4_2 sessionSource = ((u2_2) host.x).G;
                    u2_2.i(sessionSource);
                    ((jb_2) ib_2.x.w.zza_4()).zza();
                    // A session id is produced only when all of these hold: this flag check
                    // passes, analytics storage consent is granted, the timeout check on the
                    // current time returns false, and the stored id is non-zero. Every other path
                    // leaves sessionId null.
                    boolean enabled = ((u2_2) sessionSource.x).C.t(null, m8.i1_2.o0);
                    Object scion = sessionSource.x;
                    Long sessionId;
                    if (enabled) {
                        u2_2 state = (u2_2) scion;
                        h2_2 prefs = state.D;
                        u2_2.h(prefs);
                        if (!prefs.q().f(m8.f.ANALYTICS_STORAGE)) {
                            v1_2 logger = state.E;
                            u2_2.j(logger);
                            logger.H.a("Analytics storage consent denied; will not get session id");
                            sessionId = null;
                        } else {
                            h2_2 timeoutPrefs = state.D;
                            u2_2.h(timeoutPrefs);
                            // When u(now) returns true, the stored id is not used and no value is
                            // returned.
                            if (!timeoutPrefs.u(System.currentTimeMillis())) {
                                h2_2 storedPrefs = state.D;
                                u2_2.h(storedPrefs);
                                // A stored value of 0 is treated as no id, so the receiver gets
                                // null rather than 0.
                                if (storedPrefs.L.a() != 0L) {
                                    h2_2 idPrefs = state.D;
                                    u2_2.h(idPrefs);
                                    sessionId = idPrefs.L.a();
                                } else {
                                    sessionId = null;
                                }
                            } else {
                                sessionId = null;
                            }
                        }
                    } else {
                        v1_2 logger = ((u2_2) scion).E;
                        u2_2.j(logger);
                        logger.H.a("getSessionId has been disabled.");
                        sessionId = null;
                    }
                    Object receiver = this.first;
                    // A found id is delivered through utils.H. Otherwise the receiver's K1 is
                    // called with null, so the receiver is called on every path.
                    if (sessionId != null) {
                        p5_2 utils = ((u2_2) host.x).H;
                        u2_2.h(utils);
                        utils.H((com.google.android.gms.internal.measurement.t0_2) receiver, sessionId);
                    } else {
                        try {
                            ((com.google.android.gms.internal.measurement.t0_2) receiver).K1(null);
                        } catch (RemoteException e) {
                            v1_2 logger = ((u2_2) host.x).E;
                            u2_2.j(logger);
                            logger.C.b("getSessionId failed with exception", e);
                        }
                    }
                    return;
                }
            // Any kind outside 0 to 4 lands here, so the operands must be a request object and a
            // q4_2.
            default:
                {
                    Object request = this.first;
                    q4_2 service = (q4_2) this.second;
                    m8.l1 binder = service.A;
                    // With no binder the request is dropped and only an error is logged.
                    if (binder == null) {
                        v1_2 logger = ((u2_2) service.x).E;
                        u2_2.j(logger);
                        logger.C.a("Failed to send measurementEnabled to service");
                    } else {
                        try {
                            q7.l_2.h((s5_2) request);
                            binder.N0((s5_2) request);
                            // service.v() runs only after N0 returns without throwing. A
                            // RemoteException skips it and is logged instead.
                            service.v();
                        } catch (RemoteException e) {
                            v1_2 logger = ((u2_2) service.x).E;
                            u2_2.j(logger);
                            logger.C.b("Failed to send measurementEnabled to the service", e);
                        }
                    }
                    return;
                }
        }
    }
}
