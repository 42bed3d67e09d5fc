/*
 * Coroutine body that runs a Callable synchronously and returns its value as the coroutine's own
 * result. invoke uses create to build a copy bound to the given completion, then calls
 * invokeSuspend with a Unit result. The incoming result is ignored, and an exception from call
 * propagates to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invalidation

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "androidx.room.CoroutinesRoom\$Companion\$execute\$2",
    f = "CoroutinesRoom.kt",
    l = [],
    m = "invokeSuspend"
)
class CallableSuspendFunction(
    @JvmField val callable: Callable<Any?>,
    p1: Continuation<Any?>?
) : SuspendLambda(2, p1), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return this.callable.call()
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CallableSuspendFunction(this.callable, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CallableSuspendFunction)
            .invokeSuspend(Result.success(Unit))
    }
}
