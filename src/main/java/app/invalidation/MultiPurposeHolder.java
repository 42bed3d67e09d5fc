/*
 * Serves many unrelated roles from one class: kind is fixed at construction and records the role,
 * while the untyped slots first and second hold that role's data. Each constructor fills the slots
 * with particular types, and each method casts them to the types its own role needs, so a method
 * called on an instance built for another role can fail with ClassCastException. Roles include a
 * Base64 text buffer read through toString, a table of named functions with a fallback evaluator,
 * a lazily made cache directory path, a lazily frozen map copy, a class resolver over package
 * fragments, and a task continuation that may resend a message.
 */
package app.invalidation;

import app.dispatch.BackgroundWorker;

import app.collections.CompactMap;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.view.View;

import com.google.android.gms.internal.ads.d70;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.e70;
import com.google.android.gms.internal.ads.eh_2;
import com.google.android.gms.internal.ads.fh_2;
import com.google.android.gms.internal.ads.j62;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.li_2;
import com.google.android.gms.internal.ads.m50;
import com.google.android.gms.internal.ads.rm0;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.y40;
import com.google.android.gms.internal.ads.zzbsp;
import com.google.android.gms.internal.measurement.p4_2;
import com.maxkeppeler.sheets.core.views.SheetsRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.metrics.MetricsService;
import app.metrics.MetricsStore;

import app.mediation.MediatedView;

import app.binding.RootViewProvider;
import app.messaging.MessagingClient;
import app.messaging.MessagingExecutors;
import app.reflect.descriptors.ClassModel;
import app.reflect.descriptors.ClassifierModel;
import app.reflect.fragments.ClassResolver;
import app.reflect.fragments.PackageFragment;
import app.reflect.lazy.FragmentProvider;
import app.reflect.lookup.LookupSource;
import app.reflect.names.QualifiedName;
import app.reflect.runtime.RuntimeClass;
import app.reflect.scopes.Scope;
import app.reflect.structure.SourceClass;
import app.script.ScriptContext;
import app.tasks.Continuations;
import app.tasks.ResultContinuation;
import app.tasks.ResultTask;
import app.util.Checks;
import app.util.ListUtils;
import reflect.annotation.Associations;

public final class MultiPurposeHolder implements ResultContinuation, eh_2, rm0, RootViewProvider, l6_2, m50 {

    public final int kind;

    /**
     * Untyped slot whose contents depend on the constructor; some methods fill it lazily or clear
     * it.
     */
    public Object first;

    public Object second;

    public MultiPurposeHolder(MetricsStore timer_holder, String unit_skip_ads_time) {

        kind = 15;

        first = unit_skip_ads_time;
        second = timer_holder;
    }

    /**
     * first starts null so that zza_2 builds the cache directory path on its first call.
     */
    public MultiPurposeHolder(Context context) {

        kind = 4;

        second = context;
        first = null;
    }

    public MultiPurposeHolder(MetricsService ad_config) {

        kind = 16;

        this.second = ad_config;
    }

    @Override
    public final View getRoot() {
        // Only works when first holds a SheetsRecyclerView, as the three-argument constructor
        // allows.
        return ((SheetsRecyclerView) first);
    }

    /**
     * Copies the map in first on the first call and returns that frozen copy from then on, so
     * later changes to the map in first are not seen. The copy is made under this object's lock,
     * so concurrent first calls build a single copy. It expects second to start null.
     */
    public final Map unmodifiableMap() {
        Map result;
        synchronized (this) {
            if (this.second == null) {
                this.second = Collections.unmodifiableMap(new HashMap((Map) this.first));
            }
            result = (Map) this.second;
        }
        return result;
    }

    @Override
    public final void e(Object obj) {
        j62 value = (j62) obj;
    }

    /**
     * The set compares elements by identity, so two distinct elements that are equal by equals are
     * both kept.
     */
    public MultiPurposeHolder(Disposer disposer) {

        kind = 0;

        this.first = Collections.newSetFromMap(new IdentityHashMap());
        this.second = disposer;
    }

    public MultiPurposeHolder(int kind) {

        this.kind = kind;

        switch (kind) {

            case 6: {
                this.first = new HashMap<>();
                break;
            }
            // Base64.DEFAULT adds no bits here, so the encoder uses the URL-safe alphabet with no
            // line breaks; the bytes collect in first and toString reads them out.
            case 8: {
                this.first = new ByteArrayOutputStream(4096);
                this.second = new Base64OutputStream(
                        ((ByteArrayOutputStream) first),
                        Base64.DEFAULT | Base64.URL_SAFE | Base64.NO_WRAP);
                break;
            }
            // register builds the keys from each function's entries. A later registration with the
            // same key replaces an earlier one, and second handles names that no registered
            // function claims.
            case 14: {
                this.first = new HashMap<>();
                this.second = new com.google.android.gms.internal.measurement.b0();
                register(new com.google.android.gms.internal.measurement.t_2(0));
                register(new com.google.android.gms.internal.measurement.v_2(0));
                register(new com.google.android.gms.internal.measurement.w_2());
                register(new com.google.android.gms.internal.measurement.y_2());
                register(new com.google.android.gms.internal.measurement.a0_2());
                register(new com.google.android.gms.internal.measurement.t_2(1));
                register(new com.google.android.gms.internal.measurement.v_2(1));
                break;
            }
            default: {
                this.first = new AtomicReference();
                this.second = new CompactMap<>();
                break;
            }
        }
    }

    public MultiPurposeHolder(int kind, Object storage, Object output) {

        this.kind = kind;

        this.first = storage;
        this.second = output;
    }

    /**
     * The text is read once here; if the remote call fails, first stays null and toString for kind
     * 2 returns null.
     */
    public MultiPurposeHolder(MediatedView mediatedView) {

        kind = 2;

        this.second = mediatedView;
        String jsString = null;

        try {
            jsString = mediatedView.getText();
        } catch (RemoteException remoteException) {

            y40.g(6);
        }
        this.first = jsString;
    }

    public MultiPurposeHolder(tv awaitingTask, k50 js) {

        kind = 9;

        this.first = js;
        this.second = awaitingTask;
    }

    public MultiPurposeHolder(BackgroundWorker backgroundThread, li_2 webview) {

        kind = 7;

        this.first = backgroundThread;
        this.second = webview;
    }

    public MultiPurposeHolder(FragmentProvider context) {

        Associations NO_ASSOCIATIONS = Associations.NONE;

        this.kind = 18;

        this.first = context;
        this.second = NO_ASSOCIATIONS;
    }

    /**
     * Builds a stream that pairs a reader over the byte array in second with the source obtained
     * from first, and also passes the array's length.
     */
    @Override
    public final fh_2 zza_3() {
        eh_2 source = (eh_2) this.first;
        byte[] bytes = (byte[]) this.second;
        int ignored = d70.S;
        fh_2 inner = source.zza_3();
        dh_2 reader = new dh_2(bytes);
        return new e70(reader, bytes.length, inner);
    }

    /**
     * Reports the failure to the object in first before calling g on the task in second.
     */
    @Override
    public final void zza() {
        ((k50) this.first).b(new zzbsp("Unable to obtain a JavascriptEngine."));
        ((tv) this.second).g();
    }

    /**
     * The File is built on first use from the context's cache directory and reused afterwards; no
     * directory is created on disk here.
     */
    @Override
    public final File zza_2() {

        if (((File) this.first) == null) {
            this.first = new File(((Context) second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    /**
     * Maps every entry of the function to that function under the entry's number written in
     * decimal, so an entry with w 5 is stored under the key "5".
     */
    public final void register(com.google.android.gms.internal.measurement.u_2 function) {
        Iterator it = ((ArrayList) function.a).iterator();
        while (it.hasNext()) {
            com.google.android.gms.internal.measurement.c0_2 entry = (com.google.android.gms.internal.measurement.c0_2) it.next();
            String key = Integer.valueOf(entry.w).toString();
            ((Map) this.first).put(key, function);
        }
    }

    /**
     * Only call values are evaluated; any other value is returned unchanged. A call whose name is
     * a key in first goes to that function, and any other name goes to the fallback in second.
     * Either one receives the name, the context and the call's argument list.
     */
    public final com.google.android.gms.internal.measurement.n_2 lookupAndApply(ScriptContext context, com.google.android.gms.internal.measurement.n_2 value) {
        p4_2.c(context);
        if (value instanceof com.google.android.gms.internal.measurement.o_2) {
            com.google.android.gms.internal.measurement.o_2 call = (com.google.android.gms.internal.measurement.o_2) value;
            ArrayList args = call.x;
            String name = call.w;
            return (((Map) this.first).containsKey(name)
                    ? (com.google.android.gms.internal.measurement.u_2) ((Map) this.first).get(name)
                    : (com.google.android.gms.internal.measurement.b0) this.second).a(name, context, args);
        }
        return value;
    }

    /**
     * A top-level class is looked up by its simple name in the first package fragment found for
     * its parent package, so a.b.C is searched for in fragments of a.b. A nested class first
     * resolves its outer class by recursion, then looks its own name up in that class's inner
     * scope. Null comes back when there is no qualified name, no fragment, no outer model, or no
     * class-typed classifier.
     */
    public final ClassModel resolveClass(SourceClass javaClass) {
        QualifiedName qualifiedName = javaClass.qualifiedName();
        if (qualifiedName != null) {
            javaClass.originKind();
        }
        RuntimeClass outerClass = javaClass.outerClass();
        if (outerClass == null) {
            if (qualifiedName == null) {
                return null;
            }
            FragmentProvider provider = (FragmentProvider) this.first;
            QualifiedName parent = qualifiedName.parent();
            // Throws if the qualified name has no parent.
            Checks.checkNotNull("fqName.parent()", parent);
            PackageFragment fragment = ListUtils.firstOrNull(provider.fragments(parent));
            if (fragment == null) {
                return null;
            }
            ClassResolver resolver = fragment.members.resolver;
            return resolver.resolve(javaClass.getName(), javaClass);
        }
        ClassModel outerModel = resolveClass(outerClass);
        Scope innerScope = outerModel == null ? null : outerModel.innerScope();
        ClassifierModel classifier = innerScope == null ? null : innerScope.findClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER);
        if (classifier instanceof ClassModel) {
            return (ClassModel) classifier;
        }
        return null;
    }

    /**
     * When the task succeeded and its bundle contains the google.messenger key, the stored bundle
     * in second is sent through the client in first, and the chained task of that send is
     * returned. Failed tasks and other results are returned as they came.
     */
    @Override
    public final Object unwrapResult(ResultTask task) {
        Bundle bundle = (Bundle) this.second;
        boolean hasMessenger = false;
        MessagingClient client = (MessagingClient) this.first;
        // Dereferences client, so a null first fails here with NullPointerException.
        client.getClass();
        if (task.succeeded()) {
            Bundle result = (Bundle) task.result();
            if (result != null && result.containsKey("google.messenger")) {
                hasMessenger = true;
            }
            if (hasMessenger) {
                task = client.send(bundle).chain(MessagingExecutors.DEFAULT, Continuations.DEFAULT);
            }
        }
        return task;
    }

    @Override
    public final String toString() {
        String str;
        switch (this.kind) {
            default:
                return super.toString();
            case 2:
                return (String) this.first;
            case 8:
                // The encoder must be closed before the buffer is read, because closing writes its
                // final bytes and padding.
                try {
                    ((Base64OutputStream) this.second).close();
                } catch (IOException e) {
                    y40.g(6);
                }
                try {
                    ((ByteArrayOutputStream) this.first).close();
                    str = ((ByteArrayOutputStream) this.first).toString();
                } catch (IOException e) {
                    y40.g(6);
                    str = "";
                }
                // Both slots are cleared after reading, so the encoded text can be taken out this
                // way only once.
                this.first = null;
                this.second = null;
                return str;
        }
    }
}
