/*
 * Holds the about screen's root LinearLayout and four child views, each set once by the
 * constructor and never reassigned. Nothing here finds or checks views, so whatever the caller
 * passes is stored as is, and getRoot returns the root unchanged.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of activity_about; AboutActivity makes it from the views it looks up.
 */
public class ActivityAboutBinding implements ViewBinding {
  /**
   * Private, so other code reaches the root only through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull TextView appVersion, @NonNull FrameLayout container, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
