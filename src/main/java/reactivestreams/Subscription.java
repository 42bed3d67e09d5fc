/*
 * Consumer's handle on a producer: request count more items, or cancel.
 */
package reactivestreams;

public interface Subscription {
  void request(long count);
  void cancel();
}
