/*
 * Binds activity_debug to its root FrameLayout and its debugRv RecyclerView. Both inflate paths
 * end in bind, which finds the recycler by id and throws a NullPointerException carrying the id's
 * resource name if it is absent.
 */
package rocks.tommylee.apps.zen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rocks.tommylee.apps.zen.R;

/**
 * View binding of activity_debug.
 */
public class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView debugRv;

  public ActivityDebugBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView debugRv) {
    this.rootView = rootView;
    this.debugRv = debugRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps bind working on the new root,
    // since inflating attached would return the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing goes into the exception.
    int id;
    missingId: {
      id = R.id.debug_rv;
      RecyclerView debugRv = ViewBindings.findChildViewById(rootView, id);
      if (debugRv == null) {
        // Leaving the labelled block skips the return and falls through to the exception.
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root throws a
      // ClassCastException.
      return new ActivityDebugBinding((FrameLayout) rootView, debugRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
