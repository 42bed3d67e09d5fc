/*
 * Holds the tag screen's root CoordinatorLayout, collapsing toolbar, no-results layout, quote list
 * and toolbar, each stored once by the constructor and final afterwards. No view is looked up or
 * checked here, so a mismatched view passed in is kept as is. getRoot returns the root unchanged.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of activity_tag; TagActivity makes it from the views it looks up.
 */
public class TagBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Held beside recyclerViewQuotes as a view of its own; this class changes the visibility of
   * neither.
   */
  @NonNull
  public final ConstraintLayout layoutNoResults;

  @NonNull
  public final RecyclerView recyclerViewQuotes;

  @NonNull
  public final MaterialToolbar toolbar;

  public TagBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout layoutNoResults, @NonNull RecyclerView recyclerViewQuotes, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoResults = layoutNoResults;
    this.recyclerViewQuotes = recyclerViewQuotes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
