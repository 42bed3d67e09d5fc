package config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logtree.Logger

/**
 * Told when the first fetch-and-activate of remote config completes; logs whether new values
 * were activated.
 */
class FetchCompleteListener(private val remoteConfigs: RemoteConfigManager2) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isCanceled) {
            Logger.root.debug("Remote config ready, new values activated: %s", task.result)
        } else {
            Logger.root.debug("Remote config not fetched: %s", task.exception)
        }
    }
}
