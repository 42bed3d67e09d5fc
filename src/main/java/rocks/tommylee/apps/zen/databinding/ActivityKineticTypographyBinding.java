/*
 * Binds activity_kinetic_typography: a FrameLayout root that holds a single TextSurface. inflate
 * inflates without attaching, adds the root to the parent when asked, and passes it to bind. bind
 * looks up text_surface and throws NullPointerException with that id's resource name if it is
 * absent.
 */
package rocks.tommylee.apps.zen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rocks.tommylee.apps.zen.R;
import su.levenetc.android.textsurface.TextSurface;

/**
 * View binding of activity_kinetic_typography.
 */
public class ActivityKineticTypographyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextSurface textSurface;

  public ActivityKineticTypographyBinding(@NonNull FrameLayout rootView, @NonNull TextSurface textSurface) {
    this.rootView = rootView;
    this.textSurface = textSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKineticTypographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKineticTypographyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the layout root itself, the FrameLayout that bind casts; any
    // attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_kinetic_typography, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKineticTypographyBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing goes into the exception.
    int id;
    missingId: {
      id = R.id.text_surface;
      TextSurface textSurface = ViewBindings.findChildViewById(rootView, id);
      if (textSurface == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityKineticTypographyBinding((FrameLayout) rootView, textSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
