/*
 * Implements several unrelated callback interfaces in one class: an int selector w and one untyped
 * payload x, which each method casts to the type it needs. The one-argument constructor ignores
 * its argument and builds a one-count latch, which both the success and the failure callback
 * release. get() picks its branch from w.
 */
package androidx.lifecycle;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;

import m8.o5_2;
import m8.u2_2;
import m8.u3_2;

import org.json.JSONException;
import org.json.JSONObject;

/** Shared implementation of several small callbacks, selected by {@link #w}. */
public final class b0 implements o5_2, ga.c_2, ga.b_2, vb.b_2, zf.a_2 {
  public final int w;
  public final Object x;

  /**
   * The argument is ignored and w is always 2 here, so get() takes its default branch.
   */
  public b0(final int i) {
    w = 2;
    x = new CountDownLatch(1);
  }

  public b0(final int i, final Object o) {
    w = i;
    x = o;
  }

  @Override
  public final void a(final String s, final Bundle bundle) {
    if (!TextUtils.isEmpty(s)) {
      u2_2.f();
      throw null;
    }
    final u3_2 eventLogger = (u3_2) x;
    eventLogger.q("auto", "_err", bundle, true, true, System.currentTimeMillis());
  }

  @Override
  public final void b(final Object o) {
    ((CountDownLatch) x).countDown();
  }

  @Override
  public final void c(final Exception e) {
    ((CountDownLatch) x).countDown();
  }

  /** Parses settings with the parser matching the "settings_version" value. */
  public final jb.b_2 d(final JSONObject object) throws JSONException {
    // A settings_version of exactly 3 selects jb.h, and any other value, such as 2 or 4, selects
    // jb.a_2; a missing key throws JSONException.
    return (object.getInt("settings_version") != 3 ? new jb.a_2() : new jb.h()).a((pa.b_2) x, object);
  }

  @Override
  public final Object get() {
    switch (w) {
      case 4: {
        final pa.e_2 value = ((yb.a_2) x).a;
        a0.e_2.j("Cannot return null from a non-@Nullable @Provides method", value);
        return value;
      }
      default: {
        final bc.b_2<xc.f> value = ((mc.a_2) x).c;
        b1.d_2.l(value);
        return value;
      }
    }
  }
}
