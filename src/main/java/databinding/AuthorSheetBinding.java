/*
 * Groups the author bottom sheet's root ConstraintLayout with its four text views and four image
 * views, each stored once by the constructor. The class does no lookup, inflation or checking of
 * its own. getRoot returns whatever root the caller passed, and every public field is final, so a
 * new sheet view needs a new binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of author_bottom_sheet_layout; AuthorBottomSheet makes it from the views it
 * looks up.
 */
public class AuthorSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bsAuthorAge;

  @NonNull
  public final TextView bsAuthorBio;

  @NonNull
  public final ImageView bsAuthorCreditIv;

  @NonNull
  public final ImageView bsAuthorIcon;

  @NonNull
  public final TextView bsAuthorName;

  @NonNull
  public final TextView bsAuthorProfessionTv;

  @NonNull
  public final ImageView bsAuthorQuoteIv;

  @NonNull
  public final ImageView bsAuthorWikiIv;

  /**
   * Order matters for adjacent parameters of the same type, such as bsAuthorCreditIv and
   * bsAuthorIcon, or bsAuthorName and bsAuthorProfessionTv. Swapping them at the call site
   * compiles and silently crosses the fields.
   */
  public AuthorSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bsAuthorAge, @NonNull TextView bsAuthorBio, @NonNull ImageView bsAuthorCreditIv, @NonNull ImageView bsAuthorIcon, @NonNull TextView bsAuthorName, @NonNull TextView bsAuthorProfessionTv, @NonNull ImageView bsAuthorQuoteIv, @NonNull ImageView bsAuthorWikiIv) {
    this.rootView = rootView;
    this.bsAuthorAge = bsAuthorAge;
    this.bsAuthorBio = bsAuthorBio;
    this.bsAuthorCreditIv = bsAuthorCreditIv;
    this.bsAuthorIcon = bsAuthorIcon;
    this.bsAuthorName = bsAuthorName;
    this.bsAuthorProfessionTv = bsAuthorProfessionTv;
    this.bsAuthorQuoteIv = bsAuthorQuoteIv;
    this.bsAuthorWikiIv = bsAuthorWikiIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
