package z9;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById under the short name its callers use. */
public final class v0_2 {
    public static <T extends View> T J(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
