package config

import logtree.Logger

/**
 * Told when the splash's fetch-and-activate of remote config completes; logs whether new values
 * were activated.
 */
class RemoteConfigListener(private val remoteConfigs: RemoteConfigManager2) : r8.c_2<Boolean> {
    override fun a(task: r8.g_2<Boolean>) {
        if (task.m()) {
            Logger.root.debug("Remote config fetched, new values activated: %s", task.k())
        } else {
            Logger.root.debug("Remote config fetch failed: %s", task.j())
        }
    }
}
