package app.fullviewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/**
 * FullViewActivity's floating buttons as LiveDataObserver reads them: the primary one is the
 * settings button (fab), the secondary one the back button (backFab).
 */
public class FullViewBinding extends databinding.FullViewBinding {
  @NonNull
  public final View primaryFab;

  @NonNull
  public final View secondaryFab;

  public FullViewBinding(@NonNull View rootView, @NonNull View fab, @NonNull View backFab) {
    super(rootView, fab, backFab, null, null);
    this.primaryFab = fab;
    this.secondaryFab = backFab;
  }
}
