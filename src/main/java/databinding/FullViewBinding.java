package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The full view's views as the Java dispatchers read them: fab and backFab from FullViewActivity's
 * binding (activitybinding.FullViewBinding), quoteText and authorText from FullViewFragment's
 * (fragmentbinding.FragmentFullViewBinding). Each binding holds null for the other screen's views.
 */
public class FullViewBinding implements ViewBinding {
  @NonNull
  protected final View rootView;

  @Nullable
  public final View fab;

  @Nullable
  public final View backFab;

  @Nullable
  public final View quoteText;

  @Nullable
  public final View authorText;

  public FullViewBinding(@NonNull View rootView, @Nullable View fab, @Nullable View backFab,
      @Nullable View quoteText, @Nullable View authorText) {
    this.rootView = rootView;
    this.fab = fab;
    this.backFab = backFab;
    this.quoteText = quoteText;
    this.authorText = authorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
