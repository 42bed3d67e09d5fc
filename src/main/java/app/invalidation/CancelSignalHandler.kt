package app.invalidation

import android.os.CancellationSignal
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job

/** Cancels both the signal and the job when invoked. */
class CancelSignalHandler(
    @JvmField val signal: CancellationSignal,
    @JvmField val job: Job
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    /**
     * Runs whatever the cause, even null; the signal is cancelled before the job.
     */
    override fun invoke(value: Throwable?) {
        this.signal.cancel()
        this.job.cancel(null)
    }
}
