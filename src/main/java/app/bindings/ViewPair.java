package app.bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of collection_viewer_fragment; CollectionViewerFragment makes it from the root
 * (first), the recycler_view_collections list (second) and the holder kind it passes.
 */
public class ViewPair implements ViewBinding {
  @NonNull
  public final View first;

  @NonNull
  public final View second;

  /** The holder kind the caller passes; no view depends on it. */
  public final int kind;

  public ViewPair(@NonNull View first, @NonNull View second, int kind) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return first;
  }
}
