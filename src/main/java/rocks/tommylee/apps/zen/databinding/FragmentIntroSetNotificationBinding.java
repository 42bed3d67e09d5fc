/*
 * Binds fragment_intro_set_notification: a ConstraintLayout root with a set-timing button, a
 * title, a description and an image. Only bind is offered, so the view must already be inflated
 * elsewhere, for example by a fragment. bind finds the four children in order and throws
 * NullPointerException naming the first missing id. The layout field is not looked up as a child:
 * it is the root itself, passed twice to the constructor, so layout and getRoot() return the same
 * view.
 */
package rocks.tommylee.apps.zen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import rocks.tommylee.apps.zen.R;

/**
 * View binding of fragment_intro_set_notification.
 */
public class FragmentIntroSetNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSetTiming;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * The same object as rootView; bind fills it with the root, not with a child view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  public FragmentIntroSetNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSetTiming, @NonNull TextView description, @NonNull ImageView image, @NonNull ConstraintLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSetTiming = buttonSetTiming;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroSetNotificationBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing goes into the exception.
    int id;
    // id holds the last id tried, so after a break it names the missing view, for example image
    // when button_set_timing and description were found.
    missingId: {
      id = R.id.button_set_timing;
      MaterialButton buttonSetTiming = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetTiming == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both casts assume the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentIntroSetNotificationBinding((ConstraintLayout) rootView, buttonSetTiming, description, image, (ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
