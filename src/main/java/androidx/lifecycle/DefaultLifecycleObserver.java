package androidx.lifecycle;

/**
 * Lifecycle observer whose callbacks all default to doing nothing.
 */
public interface DefaultLifecycleObserver extends j {
  /**
   * Empty defaults let implementers override only the callbacks they need.
   */
  @Override
  default void a(w_2 owner) {
  }

  @Override
  default void b() {
  }

  @Override
  default void c(w_2 owner) {
  }

  @Override
  default void d(w_2 owner) {
  }

  @Override
  default void f(w_2 owner) {
  }

  @Override
  default void onResume() {
  }
}
