/*
 * Coroutine context element with no data whose single shared KEY identifies it.
 */
package app.invalidation

import kotlin.coroutines.CoroutineContext

class ContextKeyElement : CoroutineContext.Element {
    override val key: Key2
        get() = KEY

    companion object {
        @JvmField
        val KEY: Key2 = Key2()
    }

    class Key2 : CoroutineContext.Key<ContextKeyElement>
}
