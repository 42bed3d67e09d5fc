/*
 * Consumer callbacks: subscription handoff, each item, failure, and completion.
 */
package reactivestreams;

public interface Subscriber<T> {
  void onSubscribe(Subscription subscription);
  void onNext(T item);
  void onError(Throwable error);
  void onComplete();
}
