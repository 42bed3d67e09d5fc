package app.about;

import com.google.android.gms.internal.ads.q62;

import ga.a_2;

import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.about.AboutActivity;

import util.IntentHelper;

/** Shows a thank-you message once the review flow completes successfully. */
public final class ReviewThanksListener implements a_2 {

  public final AboutActivity.AboutPreferenceFragment fragment;

  public ReviewThanksListener(final AboutActivity.AboutPreferenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void a(final q62 result) {
    // Nothing is shown when the result check fails.
    if (result.f()) {
      final var context = fragment.getContext();
      // getContext returns null once the fragment is detached; getString then needs an attached
      // fragment.
      if (context != null) {
        IntentHelper.showMessage(context,
          fragment.getString(R.string.review_thanks));
      }
    }
  }
}
