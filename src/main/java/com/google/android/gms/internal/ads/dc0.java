/*
 * Gathers the dashboard's eight views into one-letter final fields set once, so the fragment reads
 * them without lookups.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import rocks.tommylee.apps.zen.components.widget.QuoteCard;

/**
 * The views of R.layout.dashboard_fragment, in the order DashboardFragment passes them.
 */
public final class dc0 {
    public final CoordinatorLayout w;
    public final QuoteCard x;
    public final ImageView y;
    public final QuoteCard z;
    public final TextView A;
    public final ConstraintLayout B;
    public final TextView C;
    public final TextView D;

    /**
     * Arguments land in w through D by position, so swapping the two QuoteCards or any two
     * TextViews still compiles but binds the wrong view.
     */
    public dc0(CoordinatorLayout root, QuoteCard pinnedCardWidget, ImageView quoteIv,
            QuoteCard randomCardWidget, TextView textTodayAuthorName, ConstraintLayout todayContainer,
            TextView todayQuoteTv, TextView todayTitleTv) {
        this.w = root;
        this.x = pinnedCardWidget;
        this.y = quoteIv;
        this.z = randomCardWidget;
        this.A = textTodayAuthorName;
        this.B = todayContainer;
        this.C = todayQuoteTv;
        this.D = todayTitleTv;
    }

    /**
     * Returns the CoordinatorLayout root, the view to attach.
     */
    public View getRoot() {
        return w;
    }
}
