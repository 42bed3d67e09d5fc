package app.flags

import config.RemoteConfigManager2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import tasks.DirectExecutor
import tasks.TaskCompletionListener

/**
 * Reads feature flags from remote config.
 *
 * - use [FeatureFlag.key] as key for the flag in remote config
 * - flags with [FeatureFlag.enabledByDefault] set fetch and activate the remote values before they are read
 */
class RemoteFeatureManager(private val configs: RemoteConfigManager2) {

    /**
     * @param flag define the key of features
     * @return the flag's value from remote config
     */
    suspend fun isEnabled(flag: FeatureFlag): Boolean {
        // Only these flags wait for a fresh fetch; the others read whatever values are already
        // active.
        if (flag.enabledByDefault) {
            val task = configs.remote.fetchAndActivate()
            // A finished task is checked directly, so no suspension is needed.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    // A failed fetch reaches the caller instead of falling back to the stored
                    // value.
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                // The fetch result is ignored; only successful completion matters.
                task.result
            } else {
                // wait for the fetch to finish without blocking
                suspendCancellableCoroutine<Boolean> { continuation ->
                    task.addOnCompleteListener(DirectExecutor, TaskCompletionListener(continuation))
                }
            }
        }
        return configs.remote.getBoolean(flag.key)
    }

}
