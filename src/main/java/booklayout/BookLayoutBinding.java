package booklayout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_book; BookFragment makes it from the root (first) and the
 * recycler_view_book list (second).
 */
public class BookLayoutBinding implements ViewBinding {
  /** The holder kind the caller passes; no view depends on it. */
  public final int kind;

  @NonNull
  public final View first;

  @NonNull
  public final View second;

  public BookLayoutBinding(int kind, @NonNull View first, @NonNull View second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public View getRoot() {
    return first;
  }
}
