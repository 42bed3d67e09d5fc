/*
 * Inflates activity_upgrade and binds its banner image, go-pro button, list, toolbar and thanks
 * indicator into final fields. Both inflate overloads end in bind. bind walks the five ids in
 * declaration order and stops at the first one it cannot find. The exception therefore names only
 * that first missing view, even when several are absent. getRoot exposes the LinearLayout root
 * that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import rocks.tommylee.apps.zen.R;

/**
 * View binding of activity_upgrade.
 */
public class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final MaterialButton goProButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView upgradeThanksIndicator;

  public ActivityUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImageView, @NonNull MaterialButton goProButton, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar, @NonNull TextView upgradeThanksIndicator) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.goProButton = goProButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.upgradeThanksIndicator = upgradeThanksIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. Attaching is done separately below so that bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing goes into the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id equal to the view that failed. For
    // example, if only the toolbar were absent, the first three lookups succeed and the exception
    // names the toolbar id.
    missingId: {
      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.go_pro_button;
      MaterialButton goProButton = ViewBindings.findChildViewById(rootView, id);
      if (goProButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upgrade_thanks_indicator;
      TextView upgradeThanksIndicator = ViewBindings.findChildViewById(rootView, id);
      if (upgradeThanksIndicator == null) {
        break missingId;
      }

      // The root cast to LinearLayout must match the layout's root element, or this throws
      // ClassCastException instead of the missing-view error.
      return new ActivityUpgradeBinding((LinearLayout) rootView, bannerImageView, goProButton, recyclerView, toolbar, upgradeThanksIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
