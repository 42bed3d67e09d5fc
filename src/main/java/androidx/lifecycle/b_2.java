package androidx.lifecycle;

import android.app.Application;

/**
 * {@link ViewModel} constructed with an {@link Application}.
 */
public class b_2 extends ViewModel {
  /**
   * The application argument is not kept.
   */
  public b_2(final Application application) {
  }
}
