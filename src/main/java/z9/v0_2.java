package z9;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings.findChildViewById and fragment-ktx's setFragmentResult under the short names their
 * callers use.
 */
public final class v0_2 {
    public static void r0(android.os.Bundle result, androidx.fragment.app.Fragment fragment, String requestKey) {
        androidx.fragment.app.FragmentKt.setFragmentResult(fragment, requestKey, result);
    }

    public static <T extends View> T J(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
