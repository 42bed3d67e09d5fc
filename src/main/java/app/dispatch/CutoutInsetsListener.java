/*
 * Handles window insets for an activity by recording the display-cutout bounds into shared
 * settings at most once, then forcing the window's cutout layout mode to 2 before normal inset
 * handling continues. The stored value is read under the settings lock, so the bounds are captured
 * only while it is null.
 */
package app.dispatch;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.m40;

import java.util.List;
import java.util.Locale;

import app.dispatch.j1_2;
import app.dispatch.k1_2;
import app.dispatch.y0;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public CutoutInsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        x6.r services = x6.r.z;
        y0 settings = services.g.b();
        settings.m();
        String existing;
        synchronized (settings.a) {
            existing = settings.y;
        }
        // Record the cutout bounds once, as "left,top,right,bottom" entries joined by "|".
        if (existing == null) {
            DisplayCutout cutout = j0.d_2.b(insets);
            m40 state = services.g;
            String joined = "";
            if (cutout != null) {
                y0 target = state.b();
                // For rects (0,0,100,80) and (900,0,1080,80) the result is
                // "0,0,100,80|900,0,1080,80"; the separator is added only when joined is already
                // non-empty.
                for (Rect r : (List<Rect>) k1_2.d(cutout)) {
                    String s = String.format(Locale.US, "%d,%d,%d,%d", Integer.valueOf(r.left),
                            Integer.valueOf(r.top), Integer.valueOf(r.right), Integer.valueOf(r.bottom));
                    if (!TextUtils.isEmpty(joined)) {
                        joined = joined.concat("|");
                    }
                    joined = joined.concat(String.valueOf(s));
                }
                target.i(joined);
            } else {
                // Storing an empty string rather than leaving null marks the check as done, so
                // later inset passes skip this block.
                state.b().i("");
            }
        }

        Window win = activity.getWindow();
        WindowManager.LayoutParams attr = win.getAttributes();
        // 2 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER.
        if (2 != j1_2.b(attr)) {
            // Attributes are written back only when the mode differs, which avoids needless window
            // relayouts.
            k1_2.h(attr, 2);
            win.setAttributes(attr);
        }
        // Delegates so the view still applies the insets itself.
        return view.onApplyWindowInsets(insets);
    }
}
