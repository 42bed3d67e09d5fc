package config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logtree.Logger

/**
 * Told when the splash's fetch-and-activate of remote config completes; logs whether new values
 * were activated.
 */
class RemoteConfigListener(private val remoteConfigs: RemoteConfigManager2) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isCanceled) {
            Logger.root.debug("Remote config fetched, new values activated: %s", task.result)
        } else {
            Logger.root.debug("Remote config fetch failed: %s", task.exception)
        }
    }
}
