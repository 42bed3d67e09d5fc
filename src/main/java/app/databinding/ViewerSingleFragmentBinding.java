/*
 * Inflates or binds the viewer_single_fragment layout and exposes its nine child views as typed
 * final fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. The binding is built only when all nine are found. The first missing view stops the
 * lookups and raises an exception that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import rocks.tommylee.apps.zen.R;

/**
 * View binding of viewer_single_fragment.
 */
public class ViewerSingleFragmentBinding implements ViewBinding {
  /**
   * The layout's root is a NestedScrollView, so getRoot returns that type rather than a plain
   * View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView authorImageIv;

  @NonNull
  public final TextView authorTextTv;

  @NonNull
  public final LottieAnimationView easterEggAnimationView;

  @NonNull
  public final ImageView imageTutorialBulb;

  @NonNull
  public final ImageView imageVigilanceIcon;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView otherQuotesRecycler;

  @NonNull
  public final TextView quoteTextTv;

  @NonNull
  public final RecyclerView tagRecycler;

  /**
   * Stores the views without checks; bind is the path that makes sure each one exists.
   */
  public ViewerSingleFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView authorImageIv, @NonNull TextView authorTextTv, @NonNull LottieAnimationView easterEggAnimationView, @NonNull ImageView imageTutorialBulb, @NonNull ImageView imageVigilanceIcon, @NonNull ProgressBar loadingProgress, @NonNull RecyclerView otherQuotesRecycler, @NonNull TextView quoteTextTv, @NonNull RecyclerView tagRecycler) {
    this.rootView = rootView;
    this.authorImageIv = authorImageIv;
    this.authorTextTv = authorTextTv;
    this.easterEggAnimationView = easterEggAnimationView;
    this.imageTutorialBulb = imageTutorialBulb;
    this.imageVigilanceIcon = imageVigilanceIcon;
    this.loadingProgress = loadingProgress;
    this.otherQuotesRecycler = otherQuotesRecycler;
    this.quoteTextTv = quoteTextTv;
    this.tagRecycler = tagRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so no parent layout params are made for the root.
   */
  @NonNull
  public static ViewerSingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerSingleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and the root is added
    // below only when asked.
    View root = inflater.inflate(R.layout.viewer_single_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing child still throws after the view
    // was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewerSingleFragmentBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing goes into the exception.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found; only a full set of views reaches the return inside it.
    missingId: {
      // Lookups follow field order, so if author_image_iv and tag_recycler were both absent, the
      // message names author_image_iv.
      id = R.id.author_image_iv;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when no view has the id.
      ImageView authorImageIv = ViewBindings.findChildViewById(rootView, id);
      if (authorImageIv == null) {
        break missingId;
      }

      id = R.id.author_text_tv;
      TextView authorTextTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTextTv == null) {
        break missingId;
      }

      id = R.id.easter_egg_animation_view;
      LottieAnimationView easterEggAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (easterEggAnimationView == null) {
        break missingId;
      }

      id = R.id.image_tutorial_bulb;
      ImageView imageTutorialBulb = ViewBindings.findChildViewById(rootView, id);
      if (imageTutorialBulb == null) {
        break missingId;
      }

      id = R.id.image_vigilance_icon;
      ImageView imageVigilanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageVigilanceIcon == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.other_quotes_recycler;
      RecyclerView otherQuotesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherQuotesRecycler == null) {
        break missingId;
      }

      id = R.id.quote_text_tv;
      TextView quoteTextTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextTv == null) {
        break missingId;
      }

      id = R.id.tag_recycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      // The root must be this layout's NestedScrollView, or the cast throws ClassCastException.
      return new ViewerSingleFragmentBinding((NestedScrollView) rootView, authorImageIv, authorTextTv, easterEggAnimationView, imageTutorialBulb, imageVigilanceIcon, loadingProgress, otherQuotesRecycler, quoteTextTv, tagRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
