/*
 * Handles the end of the review flow that ReviewFlowListener starts: on a successful task it shows
 * a short thank-you toast, and on failure it does nothing.
 */
package app.about;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.about.AboutActivity;

/** Shows a thank-you message once the review flow completes successfully. */
public final class ReviewThanksListener implements OnCompleteListener<Void> {

  public final AboutActivity.AboutPreferenceFragment fragment;

  public ReviewThanksListener(final AboutActivity.AboutPreferenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onComplete(final Task<Void> result) {
    if (result.isSuccessful()) {
      // The fragment may no longer be attached when the flow ends, so a null context skips the
      // toast.
      final var context = fragment.getContext();
      if (context != null) {
        Toast.makeText(context,
          fragment.getString(R.string.review_thanks), Toast.LENGTH_SHORT).show();
      }
    }
  }
}
