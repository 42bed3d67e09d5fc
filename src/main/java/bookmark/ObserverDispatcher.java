/*
 * Handles lifecycle Observer updates by kind. Kind 2 casts target to DebugActivity and passes a
 * non-null list of Question values to its adapter's T. Every other kind casts target to
 * ViewerSingleFragment and, on a non-null Boolean, invalidates the host activity's options menu.
 */
package bookmark;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.s9_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import databinding.FullViewBinding;
import kotlin.jvm.internal.Intrinsics;
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment;
import rocks.tommylee.apps.zen.ui.debug.DebugActivity;
import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity;
import app.ui.viewer.ViewerSingleFragment;

public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                {
                    // Target must be a DebugActivity and o a List of Question, or these casts
                    // throw ClassCastException.
                    DebugActivity debugActivity = (DebugActivity) target;
                    List<Question> value = (List<Question>) o;
                    int companion = DebugActivity.Companion;
                    Intrinsics.f("this$0", debugActivity);
                    // A null update is ignored, so T is not called for it.
                    if (value != null) {
                        debugActivity.adapter.T(value);
                    }
                    return;
                }
            default:
                {
                    ViewerSingleFragment fragment = (ViewerSingleFragment) target;
                    Boolean bool = (Boolean) o;
                    ViewerSingleFragment.Companion companion3 = ViewerSingleFragment.Companion;
                    Intrinsics.f("this$0", fragment);
                    // True and false both trigger the refresh and only null is skipped.
                    // invalidateOptionsMenu makes the activity rebuild its menu on the next pass.
                    if (bool != null) {
                        boolean unit = bool;
                        FragmentActivity requiredActivity = fragment.requireActivity();
                        requiredActivity.invalidateOptionsMenu();
                    }
                    return;
                }
        }
    }
}
