/*
 * One class serves five callback interfaces, and each method casts the shared target to the type
 * it needs, so an instance works only for the method whose target it was built with. apply builds
 * a chain of stages over a snapshot, c stores a config value on its target, d hands its target to
 * r8.j.e, and j runs one of two branches chosen by kind.
 */
package app.callbacks;

import com.google.firebase.abt.AbtException;
import java.util.concurrent.CountDownLatch;
import org.json.JSONArray;
import org.json.JSONException;
import app.transport.TaskLibraryCallbacks;
import enums.EnumHelper;
import handlers.EventHandler;
import mapping.SourceMapper;
import transforms.FlatMapper;
import transforms.Mapper;

/**
 * Library internals moved out of MultiCallback (kept out of the build): In-App Messaging's
 * campaign fetch (apply), the deferred Remote Config component (c), Remote Config's fetch
 * continuation (d) and, in j, a Tasks latch release (kind 0) and Remote Config's activate
 * (other kinds).
 */
public final class RemoteConfigCallbacks implements
        r8.a_2,
        hf.c_2,
        bc.a_2.a_3,
        r8.f,
        a6.b_2 {

    /**
     * Read only by j: 0 selects the latch branch and every other value the activation branch.
     */
    public final int kind;
    /**
     * Each method casts this to its own type, so a target of another type throws
     * ClassCastException there.
     */
    public final Object target;

    public RemoteConfigCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * When snapshot.L() is true the result is simply df.h.b of the snapshot; otherwise a name from
     * the snapshot is matched against keys from this_.g.a(), and the chain ends in of.k_2 with a
     * kind 4 TaskLibraryCallbacks holding the snapshot.
     */
    @Override
    public final Object apply(Object o) {
        wb.c0_2 this_ = (wb.c0_2) target;
        bd.b_2 snapshot = (bd.b_2) o;
        this_.getClass();
        df.h result;
        if (snapshot.L()) {
            result = df.h.b(snapshot);
        } else {
            wb.u_2 remoteRepo = this_.g;
            remoteRepo.getClass();
            String name;
            // The name comes from P() when M() matches 1, and from K() in every other case.
            if (EnumHelper.matches(snapshot.M(), 1)) {
                name = snapshot.P().J();
            } else {
                name = snapshot.K().J();
            }
            of.n_2 source = remoteRepo.a();
            SourceMapper sourceMapper = new SourceMapper(1);
            of.k_2 mappedSource = new of.k_2<>(source, sourceMapper);
            FlatMapper flatMapper = new FlatMapper(2);
            df.l_2 observable;
            // The cast through Object lets the instanceof check compile; a kf.c_2 supplies its own
            // stage through a(), any other source is wrapped in of.q_2.
            if ((Object) mappedSource instanceof kf.c_2) {
                observable = ((kf.c_2) (Object) mappedSource).a();
            } else {
                observable = new of.q_2<>(mappedSource);
            }
            observable.getClass();
            int bufferSize = df.d_2.w;
            pa.b_2.i0(Integer.MAX_VALUE, "maxConcurrency");
            pa.b_2.i0(bufferSize, "bufferSize");
            df.l_2 flattened;
            // A source that holds a single value is mapped directly instead of being merged
            if (observable instanceof kf.g_2) {
                Object singleValue = ((kf.g_2) observable).call();
                // A single-value source holding null becomes pf.d_2.w, so flatMapper is never
                // given null.
                if (singleValue == null) {
                    flattened = pf.d_2.w;
                } else {
                    flattened = new pf.i_2<>(flatMapper, singleValue);
                }
            } else {
                flattened = new pf.e_2<>(observable, flatMapper, bufferSize);
            }
            Mapper keyMapper = new Mapper(2);
            flattened.getClass();
            pf.g_2 keys = new pf.g_2<>(flattened, keyMapper);
            // A snapshot whose chosen part gives no name fails here, before the name is captured
            // by jf.a_2.e_2.
            if (name == null) {
                throw new NullPointerException("element is null");
            }
            jf.a_2.e_2 matchesName = new jf.a_2.e_2<>(name);
            pf.c_2 contains = new pf.c_2<>(keys, matchesName);
            EventHandler eventHandler = new EventHandler();
            qf.a_2 handled = new qf.a_2<>(contains, eventHandler);
            Boolean fallback = Boolean.FALSE;
            if (fallback == null) {
                throw new NullPointerException("value is null");
            }
            qf.c_2 fallbackSingle = new qf.c_2<>(fallback);
            jf.a_2.g_2 fallbackFunction = new jf.a_2.g_2<>(fallbackSingle);
            qf.d_2 resumed = new qf.d_2<>(handled, fallbackFunction);
            wb.w_2 snapshotHandler = new wb.w_2(snapshot);
            qf.b_2 observed = new qf.b_2<>(resumed, snapshotHandler);
            Mapper resultMapper = new Mapper(4);
            of.e_2 filtered = new of.e_2<>(observed, resultMapper);
            TaskLibraryCallbacks dispatcher = new TaskLibraryCallbacks(4, snapshot);
            result = new of.k_2<>(filtered, dispatcher);
        }
        return result;
    }

    @Override
    public final void c(bc.b_2 config) {
        wb.m0_2 this_ = (wb.m0_2) target;
        this_.getClass();
        this_.a = config.get();
    }

    /**
     * The argument is cast to yc.e_2 first, so an argument of another type throws before r8.j.e
     * runs.
     */
    @Override
    public final r8.g_2 d(Object o) {
        final com.google.firebase.remoteconfig.internal.a_2.a_3 this_ =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        final yc.e_2 fetchResponse = (yc.e_2) o;
        int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        return r8.j.e(this_);
    }

    @Override
    public final Object j(r8.g_2 task) {
        // kind selects which wrapped callback runs
        switch (kind) {
            case 0: {
                // Counts down once per call and returns null whatever the task holds.
                CountDownLatch countDownLatch = (CountDownLatch) target;
                countDownLatch.countDown();
                return null;
            }
            default: {
                xc.b_2 this_ = (xc.b_2) target;
                this_.getClass();
                // Only when task.o() is true does anything change: c is reset under the holder's
                // lock, file b is deleted under the manager's lock, and the method returns true;
                // otherwise it returns false.
                if (task.o()) {
                    yc.d_2 abReal = this_.d;
                    synchronized (abReal) {
                        abReal.c = r8.j.e(null);
                    }
                    yc.i_2 experimentMetadataManager = abReal.b;
                    synchronized (experimentMetadataManager) {
                        experimentMetadataManager.a.deleteFile(experimentMetadataManager.b);
                    }
                    // Experiments reach the connector only when the task has a result and a
                    // connector is set; a JSON or AbtException error is swallowed and true is
                    // still returned.
                    if (task.k() != null) {
                        JSONArray experiments = ((yc.e_2) task.k()).d;
                        qa.b_2 connector = this_.b;
                        if (connector != null) {
                            try {
                                connector.b(xc.b_2.e(experiments));
                            } catch (JSONException e) {
                                // ignored
                            } catch (AbtException abtException) {
                                // ignored
                            }
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
