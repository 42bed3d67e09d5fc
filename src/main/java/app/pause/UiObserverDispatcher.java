/*
 * Applies observed values to UI targets, with kind choosing both the target's type and the value's
 * type. Kind 0 lays out and animates a PauseFragment from a PauseModel: it resizes and loads the
 * Lottie view, bounces it in, pulses the hint, starts AnimateArrowCoroutine, then sets and fades
 * in the message. Kind 1 hands a QuoteTransport to a DashboardFragment's activityResultLauncher.
 * Kind 4 passes a Boolean to NotificationSettings2's switchPreference. Each case skips a null
 * value.
 */
package app.pause;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.preference.TwoStatePreference;

import bindings.PauseBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import databinding.FullViewBinding;

import notification.NotificationSettings2;

import og.j;

import pause.PauseModel;

import quotes.QuoteTransport;

import rocks.tommylee.apps.maruneko.component.secretText.SecretTextView;
import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.maruneko.model.QuoteUiModel;
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment;
import rocks.tommylee.apps.zen.ui.fullview.FullViewFragment;
import rocks.tommylee.apps.zen.ui.search.SearchActivity;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

public final class UiObserverDispatcher implements Observer {
  public final int kind;
  public final Object target;
  public UiObserverDispatcher(int kind, Object target) {
    
    super();
    this.kind = kind;
    this.target = target;
  }
  @Override 
  public void onChanged(Object value) {
    String authorName = null;
    // Kinds with no case, such as 2 and 3, match nothing, and the value is ignored.
    switch (kind) {
      case 0: {
        PauseFragment fragment = (PauseFragment)target;
        PauseModel model = (PauseModel)value;
        j.f("this$0", fragment);
        if (model != null) {
          // The model's height is written into the view's layout params, which take effect only
          // after the requestLayout call below.
          int height = model.animationHeight;
          PauseBinding binding = fragment.binding;
          j.c(binding);
          ((LottieAnimationView)binding.animationView).getLayoutParams().height = height;
          PauseBinding binding1 = fragment.binding;
          j.c(binding1);
          ((LottieAnimationView)binding1.animationView).requestLayout();
          String animationAsset = model.content.animationAsset;
          PauseBinding binding2 = fragment.binding;
          j.c(binding2);
          ((LottieAnimationView)binding2.animationView).setAnimation(animationAsset);
          // The view bounces up over 1200 ms.
          YoYo.AnimationComposer bounceIn = YoYo.with(Techniques.BounceInUp).duration(1200L);
          PauseBinding binding3 = fragment.binding;
          j.c(binding3);
          bounceIn.playOn((LottieAnimationView)binding3.animationView);
          // The hint pulses in 5000 ms cycles, repeated 100 times.
          YoYo.AnimationComposer pulse = YoYo.with(Techniques.Pulse).duration(5000L).repeat(100);
          PauseBinding binding4 = fragment.binding;
          j.c(binding4);
          pulse.playOn((TextView)binding4.hintText);
          // AnimateArrowCoroutine is launched for this fragment through a0.e_2.D before the
          // message text is set.
          a0.e_2.D(pa.b_2.J(fragment), null, 0, new AnimateArrowCoroutine(fragment, null), 3);
          String message = model.content.message;
          PauseBinding binding5 = fragment.binding;
          j.c(binding5);
          ((TextView)binding5.messageText).setText(message);
          // The message fades in upward over 700 ms once its text is in place.
          YoYo.AnimationComposer fadeIn = YoYo.with(Techniques.FadeInUp).duration(700L);
          PauseBinding binding6 = fragment.binding;
          j.c(binding6);
          fadeIn.playOn((TextView)binding6.messageText);
        }
        return;
      }
      case 1: {
        DashboardFragment fragment = (DashboardFragment)target;
        QuoteTransport transport = (QuoteTransport)value;
        j.f("this$0", fragment);
        if (transport != null) {
          // A non-null transport is passed to the launcher's a method.
          fragment.activityResultLauncher.a(transport);
        }
        return;
      }
      case 4: {
        NotificationSettings2 settings = (NotificationSettings2)target;
        Boolean checked = (Boolean)value;
        j.f("this$0", settings);
        if (checked != null) {
          boolean booleanValue = checked;
          // If the switch preference is null, the value is dropped.
          TwoStatePreference switchPreference = settings.switchPreference;
          if (switchPreference != null) {
            switchPreference.J(booleanValue);
          }
        }
        return;
      }
    }
  }
}
