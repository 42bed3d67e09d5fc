/*
 * Holds the viewer's root view and its quote-options floating action button, both set once by the
 * constructor; getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of activity_viewer that ZenCallbackAdapter reads from ViewerActivity's binding;
 * databinding.ActivityViewerBinding extends it.
 */
public class ViewerBinding implements ViewBinding {
  @NonNull
  protected final View rootView;

  @NonNull
  public final FloatingActionButton fabQuoteOptionsHead;

  /**
   * No lookup happens here; the caller passes in views it has already found.
   */
  public ViewerBinding(@NonNull View rootView, @NonNull FloatingActionButton fabQuoteOptionsHead) {
    this.rootView = rootView;
    this.fabQuoteOptionsHead = fabQuoteOptionsHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
