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

/**
 * One observer for several screens: kind picks the branch and target is cast to that branch's
 * type, so each kind must be paired with the matching owner and value type.
 */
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
                    DebugActivity debugActivity = (DebugActivity) target;
                    List<Question> value = (List<Question>) o;
                    int companion = DebugActivity.Companion;
                    Intrinsics.f("this$0", debugActivity);
                    // A null list leaves the adapter unchanged.
                    if (value != null) {
                        debugActivity.adapter.T(value);
                    }
                    return;
                }
            case 3:
                {
                    FullViewActivity activity = (FullViewActivity) target;
                    Boolean it = (Boolean) o;
                    int companion = FullViewActivity.Companion;
                    Intrinsics.f("this$0", activity);
                    // Throws when the value is null, before either button is touched.
                    Intrinsics.e("it", it);
                    boolean booleanValue = it;
                    FullViewBinding binding = activity.binding;
                    // Intrinsics.m throws when binding has not been set, so the throw null after
                    // it is never reached.
                    if (binding == null) {
                        Intrinsics.m("binding");
                        throw null;
                    }
                    FloatingActionButton floatingActionButton = (FloatingActionButton) binding.fab;
                    Intrinsics.e("binding.fab", floatingActionButton);
                    // Both buttons share one visibility: 0 shows them, 8 removes them from layout.
                    floatingActionButton.setVisibility(booleanValue ? 0 : 8);
                    FullViewBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.m("binding");
                        throw null;
                    }
                    FloatingActionButton floatingActionButton2 = (FloatingActionButton) binding2.backFab;
                    Intrinsics.e("binding.backFab", floatingActionButton2);
                    floatingActionButton2.setVisibility(booleanValue ? 0 : 8);
                    return;
                }
            default:
                {
                    ViewerSingleFragment fragment = (ViewerSingleFragment) target;
                    Boolean bool = (Boolean) o;
                    ViewerSingleFragment.Companion companion3 = ViewerSingleFragment.Companion;
                    Intrinsics.f("this$0", fragment);
                    // Any non-null value, true or false, rebuilds the options menu; null is
                    // ignored.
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
