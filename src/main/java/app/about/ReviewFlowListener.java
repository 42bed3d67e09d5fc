package app.about;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.about.AboutActivity;

import helper.IntentHelper;

/**
 * Launches the Play Store review flow when the review request succeeds,
 * otherwise opens the app's store listing.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

  public final ReviewManager manager;
  public final AboutActivity.AboutPreferenceFragment fragment;

  public ReviewFlowListener(
    final ReviewManager manager,
    final AboutActivity.AboutPreferenceFragment fragment) {
    this.manager = manager;
    this.fragment = fragment;
  }

  @Override public final void onComplete(final Task<ReviewInfo> request) {
    // Any exception while launching the flow falls back to the store listing, so the user still
    // lands somewhere.
    try {
      if (request.isSuccessful()) {
        final var reviewInfo = request.getResult();
        final var activity = fragment.requireActivity();
        // The library's dialog activity shows the review; its end is reported to the listener.
        final var reviewFlow = manager.launchReviewFlow(activity, reviewInfo);
        reviewFlow.addOnCompleteListener(new ReviewThanksListener(fragment));
      } else {
        // Otherwise the store listing opens, so the user is never left without a review path.
        IntentHelper.INSTANCE.startUrlIntent(fragment.getContext(),
          STORE_LISTING + fragment.getString(R.string.package_name));
      }
    } catch (final Exception e) {
      IntentHelper.INSTANCE.startUrlIntent(fragment.getContext(),
        STORE_LISTING + fragment.getString(R.string.package_name));
    }
  }

  /** The store listing of a package, by its name. */
  public static final String STORE_LISTING = "https://play.google.com/store/apps/details?id=";
}
