package androidx.lifecycle;

import java.io.Closeable;
import java.util.HashMap;

/** A store of ViewModels. */
public final class ViewModelStore {

  /** Empty constructor. */
  public ViewModelStore() {
  }

  /** Hash map used to store the view model items. */
  public final HashMap<String, ViewModel> a = new HashMap<>();

  /**
   * Clears internal storage and notifies ViewModels that they are no
   * longer used.
   */
  public final void clear() {
    for (final var vm : this.a.values()) {
      // Set on every model before its closeables are closed and before vm.c() runs.
      vm.c = true;
      if (vm.a != null) {
        // Each collection is locked while iterated.
        synchronized (vm.a) {
          for (final var value : vm.a.values()) {
            ViewModel.b(value);
          }
        }
      }
      if (vm.b != null) {
        synchronized (vm.b) {
          for (final var closeable : vm.b) {
            ViewModel.b((Closeable) closeable);
          }
        }
      }
      vm.c();
    }
    // Emptied only after every model was notified, leaving the store reusable.
    this.a.clear();
  }
}
