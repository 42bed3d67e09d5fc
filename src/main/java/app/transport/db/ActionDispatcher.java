/*
 * Adapts one stored owner object to several unrelated callback interfaces. Each method casts that
 * owner to the type it expects, so an instance only works for the callbacks that match the owner
 * it was built with. Only e reads kind; the other methods ignore it. The callbacks pass a
 * permission result to a dashboard view model, clear dropped-event rows, start a bookmark
 * load-more coroutine, hand an exception to an emitter, and open a prefilled support email from
 * the About screen.
 */
package app.transport.db;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.l0_2;
import androidx.lifecycle.k0_2;
import androidx.preference.Preference;

import java.util.LinkedHashSet;
import java.util.regex.Pattern;

import bookmark.BookmarkViewModel;
import bookmark.LoadMoreCoroutine;
import databinding.ViewerBinding;
import notification.NotificationConstants;

import app.transport.db.x_2;

import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.about.AboutActivity;
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment;
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

import z9.v0_2;

/**
 * Shared callback target; {@code kind} selects which preference handler runs.
 */
public final class ActionDispatcher implements x_2.a_2, r8.d_2, Preference.e_2, androidx.activity.result.b_2 {

    /**
     * Selects the branch in e. Only 3 is handled there; with any other value e returns without
     * doing anything.
     */
    public final int kind;

    /**
     * Each callback method casts this to a different type, so a mismatched owner fails with
     * ClassCastException at the cast.
     */
    public final Object owner;

    public ActionDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The view model is told only when the result is a non-null true; null or false leaves it
     * untouched.
     */
    @Override
    public final void a(Object obj) {
        DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
        Boolean bool = (Boolean) obj;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        og.j.f("this$0", dashboardFragment);
        if (bool != null && bool.booleanValue()) {
            dashboardFragment.getViewModel().onPermissionGranted();
        }
    }

    /**
     * Works on the database passed in. It first empties log_event_dropped, then writes the value
     * of todayRepository.x.a() into last_metrics_upload_ms, and returns null because there is no
     * result to report.
     */
    @Override
    public final Object apply(Object o) {
        x_2 todayRepository = (x_2) this.owner;
        SQLiteDatabase database = (SQLiteDatabase) o;
        todayRepository.getClass();
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + todayRepository.x.a()).execute();
        return null;
    }

    /**
     * Passes a new LoadMoreCoroutine for the fragment's view model to a0.e_2.D together with
     * k0_2.L(viewModel); the loading itself is done by the coroutine.
     */
    public final void loadMore() {
        BookmarkFragment bookmarkFragment = (BookmarkFragment) this.owner;
        BookmarkFragment.Companion companion = BookmarkFragment.Companion;
        og.j.f("this$0", bookmarkFragment);
        BookmarkViewModel viewModel = bookmarkFragment.getViewModel();
        viewModel.getClass();
        a0.e_2.D(k0_2.L(viewModel), null, 0, new LoadMoreCoroutine(viewModel, null), 3);
    }

    /**
     * The exception is passed to b first and a is called after it, both on the same emitter.
     */
    @Override
    public final void c(Exception exc) {
        of.b_2.a_2 emitter = (of.b_2.a_2) (df.i_2) this.owner;
        emitter.b(exc);
        emitter.a();
    }

    @Override
    public final void e(Preference preference) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 3:
                final AboutActivity.AboutPreferenceFragment aboutPreferenceFragment = (AboutActivity.AboutPreferenceFragment) obj;
                og.j.f("this$0", aboutPreferenceFragment);
                og.j.f("it", preference);

                Context context = aboutPreferenceFragment.requireContext();
                String email = aboutPreferenceFragment.getString(R.string.mn_tamago_labs_email);
                og.j.e("getString(R.string.northwind_email)", email);

                String subject = aboutPreferenceFragment.getString(R.string.email_support_subject);
                og.j.e("getString(R.string.email_support_subject)", subject);
                // Without a context, nothing is built or sent and the method returns.
                if (context != null) {
                    // The recipient sets keep insertion order and drop duplicates. Only to
                    // receives the support address, and bcc stays empty.
                    LinkedHashSet to = new LinkedHashSet();
                    LinkedHashSet cc = new LinkedHashSet();
                    LinkedHashSet bcc = new LinkedHashSet();
                    if (!bj.k_2.r0("")) {
                        v0_2.s("");
                        cc.add("");
                    }
                    v0_2.s(email);
                    to.add(email);
                    // The subject is placed in the URI as a parameter, so a carriage return or
                    // line feed in it aborts with IllegalArgumentException before any intent
                    // exists.
                    boolean hasCarriageReturn = bj.n_2.A0(subject, '\r', 0, false, 6) != -1;
                    boolean hasLineFeed = bj.n_2.A0(subject, '\n', 0, false, 6) != -1;
                    if (!((hasCarriageReturn || hasLineFeed) ? false : true)) {
                        throw new IllegalArgumentException("Argument must not contain line breaks".toString());
                    }
                    // Normalize the (empty) body to CRLF line endings.
                    Pattern crlfPattern = Pattern.compile("\r\n");
                    og.j.e("compile(pattern)", crlfPattern);
                    String unified = crlfPattern.matcher("").replaceAll("\n");
                    og.j.e("nativePattern.matcher(in\u2026).replaceAll(replacement)", unified);

                    String normalized = bj.k_2.u0(unified, '\r', '\n');
                    Pattern lfPattern = Pattern.compile("\n");
                    og.j.e("compile(pattern)", lfPattern);
                    // Every \n becomes \r\n here. Because \r\n pairs were first collapsed to \n,
                    // an existing CRLF ends up as a single \r\n rather than \r\r\n.
                    String body = lfPattern.matcher(normalized).replaceAll("\r\n");
                    og.j.e("nativePattern.matcher(in\u2026).replaceAll(replacement)", body);
                    StringBuilder builder = new StringBuilder(1024);
                    builder.append("mailto:");
                    v0_2.f(builder, to);
                    // The nested calls run innermost first, so parameters are appended in the
                    // order cc, bcc, subject, body. Each call's boolean result feeds the next
                    // call, and the chain starts from false for cc.
                    v0_2.d(builder, "body", body,
                            v0_2.d(builder, "subject", subject,
                            v0_2.e(builder, "bcc", bcc, v0_2.e(builder, "cc", cc, false))));
                    Uri parse = Uri.parse(builder.toString());
                    og.j.e("parse(mailto.toString())", parse);
                    // A SENDTO intent with a mailto URI targets email apps rather than any app
                    // that can share text.
                    Intent intent = new Intent("android.intent.action.SENDTO", parse);
                    try {
                        // A context that is not an Activity has no task of its own, so the intent
                        // gets the new-task launch flag before it is started.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(0x10000000);
                        }
                        // If no app can handle the intent, the ActivityNotFoundException is
                        // swallowed and the tap has no visible effect.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                    }
                }
                return;
        }
    }
}
