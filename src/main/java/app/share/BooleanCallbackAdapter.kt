/*
 * Wraps a Boolean callback as a function object, forwarding each value unchanged.
 */
package app.share

class BooleanCallbackAdapter(
  private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
  override fun invoke(booleanValue: Boolean) {
    callback.invoke(booleanValue)
  }
}
