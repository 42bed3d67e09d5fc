/*
 * Holds the views of the full-view screen, a CoordinatorLayout root, two floating action buttons
 * and a toolbar, each kept in a final field and also handed to the parent binding.
 */
package activitybinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of activity_full_view; FullViewActivity makes it from the views it looks up.
 */
public class FullViewBinding extends app.fullviewbinding.FullViewBinding {
  @NonNull
  public final FloatingActionButton backFab;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  public FullViewBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton backFab,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
    // The parent receives fab before backFab, the reverse of this constructor's parameter order.
    super(rootView, fab, backFab);
    this.backFab = backFab;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return (CoordinatorLayout) rootView;
  }
}
