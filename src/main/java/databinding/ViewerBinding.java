/*
 * Adds the viewer pager to the root and options head button kept by app.databinding.ViewerBinding.
 * The constructor forwards those two upward and stores the pager here.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of activity_viewer that ActionDispatcher reads from ViewerActivity's binding;
 * ActivityViewerBinding extends it.
 */
public class ViewerBinding extends app.databinding.ViewerBinding {
  @NonNull
  public final ViewPager2 viewPager;

  public ViewerBinding(@NonNull View rootView, @NonNull FloatingActionButton fabQuoteOptionsHead, @NonNull ViewPager2 viewPager) {
    super(rootView, fabQuoteOptionsHead);
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast holds because this constructor passes a View as the root to the superclass.
    return (View) rootView;
  }
}
