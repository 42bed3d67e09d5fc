/*
 * Holds the splash screen's root ConstraintLayout with its logo image and its title and loading
 * text views, each assigned once in the constructor. It performs no lookup or checks, and getRoot
 * returns the root exactly as passed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_splash; SplashActivity makes it from the views it looks up.
 */
public class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView loadingText;

  /**
   * titleText and loadingText share a type, so swapping them at the call site compiles and crosses
   * the two fields.
   */
  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo, @NonNull TextView titleText, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.logo = logo;
    this.titleText = titleText;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
