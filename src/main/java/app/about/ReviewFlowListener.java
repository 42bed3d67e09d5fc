package app.about;

import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.widget.u_2;

import com.google.android.gms.internal.ads.q62;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import g.l_2;

import ga.a_2;
import ga.d_2;
import ga.e_2;
import ga.i_2;

import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.about.AboutActivity;

import util.IntentHelper;

/**
 * Launches the Play Store review flow when the review request succeeds,
 * otherwise opens the app's store listing.
 */
public final class ReviewFlowListener implements a_2 {

  public final u_2 manager;
  public final AboutActivity.AboutPreferenceFragment fragment;

  public ReviewFlowListener(
    final u_2 manager,
    final AboutActivity.AboutPreferenceFragment fragment) {
    this.manager = manager;
    this.fragment = fragment;
  }

  @Override public final void a(final q62 request) {
    // Any exception while launching the flow falls back to the store listing, so the user still
    // lands somewhere.
    try {
      if (request.f()) {
        final var reviewInfo = (ReviewInfo) request.d();
        final var activity = fragment.requireActivity();
        final var intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        // The dialog activity needs the review's confirmation intent, the caller's current system
        // UI visibility and a receiver for the result.
        intent.putExtra("confirmation_intent", reviewInfo.a());
        intent.putExtra("window_flags", activity.getWindow().getDecorView()
                                           .getWindowSystemUiVisibility());
        final var resultHolder = new l_2();
        intent.putExtra("result_receiver", new ea.b_2(
          (Handler) manager.y, resultHolder));
        activity.startActivity(intent);
        // Read only after startActivity, so the flow object comes from the holder filled by the
        // receiver.
        final var reviewFlow = (q62) resultHolder.w;
        ((i_2) reviewFlow.y).a(new e_2<Object>(d_2.a,
          new ReviewThanksListener(fragment)));
        reviewFlow.b();
      } else {
        // Otherwise the store listing opens, so the user is never left without a review path.
        IntentHelper.openStoreListing(fragment.getContext(),
          fragment.getString(R.string.package_name));
      }
    } catch (final Exception e) {
      IntentHelper.openStoreListing(fragment.getContext(),
        fragment.getString(R.string.package_name));
    }
  }
}
