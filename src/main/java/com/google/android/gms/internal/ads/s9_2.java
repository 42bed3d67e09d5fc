package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * The bookmark screen's view binding under the short name the bookmark fragment uses: w the root
 * layout, x the empty-list binding, y the shuffle button, z the snackbar host, A the list, B the
 * pull-to-refresh layout.
 */
public final class s9_2 {
    public final View w;
    public final Object x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;

    public s9_2(View w, Object x, View y, View z, View A, View B) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
    }
}
