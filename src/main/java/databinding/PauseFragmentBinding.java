/*
 * Inflates pause_fragment and binds its ad frame, animation view, swipe hint and breathing text.
 * All four plus the root go to the bindings.PauseBinding superclass, and this class also keeps
 * them under layout-id names. bind stops at the first id it cannot find and throws
 * NullPointerException naming it. Otherwise it builds the binding with the root cast to
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import rocks.tommylee.apps.zen.R;

/**
 * View binding of pause_fragment.
 */
public class PauseFragmentBinding extends bindings.PauseBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LottieAnimationView pauseAnimationView;

  @NonNull
  public final TextView pauseSwipe;

  @NonNull
  public final TextView pauseDeepBreatheText;

  /**
   * The superclass receives these same four objects, so each field below and its superclass
   * counterpart refer to one view.
   */
  public PauseFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull LottieAnimationView animationView, @NonNull TextView hintText, @NonNull TextView messageText) {
    super(rootView, adContainer, animationView, hintText, messageText);
    this.adFrame = adContainer;
    this.pauseAnimationView = animationView;
    this.pauseSwipe = hintText;
    this.pauseDeepBreatheText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast holds because the constructor only accepts a LinearLayout root.
    return (LinearLayout) rootView;
  }

  @NonNull
  public static PauseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation. attachToParent adds the root afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pause_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseFragmentBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing goes into the exception.
    int id;
    // If, say, pause_swipe is absent, the first two lookups succeed, id is left at pause_swipe,
    // and the exception names that resource.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.pause_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.pause_swipe;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.pause_deep_breathe_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new PauseFragmentBinding((LinearLayout) rootView, adContainer, animationView, hintText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
