/*
 * Coroutine body that runs a Callable and passes its outcome to a separate cancellable
 * continuation instead of returning it. invoke uses create to build a fresh copy bound to the
 * given completion, then runs invokeSuspend once. The callable's value or thrown error resumes the
 * stored continuation, and the body itself ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invalidation

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "androidx.room.CoroutinesRoom\$Companion\$execute\$4\$job\$1",
    f = "CoroutinesRoom.kt",
    l = [],
    m = "invokeSuspend"
)
class CallableJobBody(
    @JvmField val callable: Callable<Any?>,
    @JvmField val continuation: CancellableContinuation<Any?>,
    p1: Continuation<Any?>?
) : SuspendLambda(2, p1), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any {
        val continuation: Continuation<Any?> = this.continuation
        try {
            // If call throws anything, the catch resumes the continuation with a failure, so the
            // waiting side gets a result on either path.
            continuation.resumeWith(Result.success(this.callable.call()))
        } catch (throwable: Throwable) {
            continuation.resumeWith(Result.failure(throwable))
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CallableJobBody(this.callable, this.continuation, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CallableJobBody)
            .invokeSuspend(Result.success(Unit))
    }
}
