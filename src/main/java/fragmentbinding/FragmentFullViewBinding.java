/*
 * Holds the full view's views as final fields and also passes the secret quote text view and the
 * author text view up to FullViewBinding. Code written against that base class therefore reaches
 * the same two views that this class exposes under its own names.
 */
package fragmentbinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.divider.MaterialDivider;
import rocks.tommylee.apps.maruneko.component.secretText.SecretTextView;

/**
 * View binding of fragment_full_view; FullViewFragment makes it from the views it looks up. The
 * quote is quoteText and the author authorText to the Java dispatchers.
 */
public class FragmentFullViewBinding extends databinding.FullViewBinding {
  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final TextView quoteAuthor;

  @NonNull
  public final ImageView quoteMarkIcon;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SecretTextView secretQuoteTextview;

  @NonNull
  public final TextView textBranding;

  @NonNull
  public final MaterialDivider topDivider;

  public FragmentFullViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider bottomDivider, @NonNull TextView quoteAuthor,
      @NonNull ImageView quoteMarkIcon, @NonNull ScrollView scrollview,
      @NonNull SecretTextView secretQuoteTextview, @NonNull TextView textBranding,
      @NonNull MaterialDivider topDivider) {
    // The base gets the root, null for its second and third arguments, then the quote and author
    // views, so each of those two views is reachable both here and through the base.
    super(rootView, null, null, secretQuoteTextview, quoteAuthor);
    this.bottomDivider = bottomDivider;
    this.quoteAuthor = quoteAuthor;
    this.quoteMarkIcon = quoteMarkIcon;
    this.scrollview = scrollview;
    this.secretQuoteTextview = secretQuoteTextview;
    this.textBranding = textBranding;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The cast holds because the constructor takes the root as a ConstraintLayout and hands it to
    // the base as rootView.
    return (ConstraintLayout) rootView;
  }
}
