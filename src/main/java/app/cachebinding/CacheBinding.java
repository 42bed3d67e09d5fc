package app.cachebinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the cache viewer screen: the key field and the count of results.
 */
public class CacheBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView keyInput;

  @NonNull
  public final TextView textResults;

  public CacheBinding(@NonNull View rootView, @NonNull AutoCompleteTextView keyInput,
      @NonNull TextView textResults) {
    this.rootView = rootView;
    this.keyInput = keyInput;
    this.textResults = textResults;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
