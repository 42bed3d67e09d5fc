/*
 * Holds the pause screen's root and four child views in final fields set once by the constructor,
 * so callers read them directly with no lookups.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of pause_fragment as the pause dispatchers read them from PauseFragment's binding;
 * databinding.PauseFragmentBinding extends it.
 */
public class PauseBinding implements ViewBinding {
  /**
   * Protected, so an extending binding can reach the root directly; getRoot returns it.
   */
  @NonNull
  protected final View rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  public PauseBinding(@NonNull View rootView, @NonNull FrameLayout adContainer, @NonNull LottieAnimationView animationView, @NonNull TextView hintText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.animationView = animationView;
    this.hintText = hintText;
    this.messageText = messageText;
  }

  /**
   * The ViewBinding entry point; it hands back the constructor's root unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
