// Stand-in for Firebase Remote Config: serves the defaults the app puts in; a fetch completes at
// once without a server and activates nothing new. Short names: a = the app context, c = the
// executor, d = getLong, f = the defaults cache.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import java.util.concurrent.Executor

class FirebaseRemoteConfig internal constructor(context: Context) {
    val a: Context = context
    val c: Executor = Executor { it.run() }
    val f: ConfigCacheClient = ConfigCacheClient()

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = value(key) ?: ""

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun d(key: String): Long = getLong(key)

    fun getBoolean(key: String): Boolean = value(key)?.trim()?.lowercase() in TRUE_VALUES

    private fun value(key: String): String? =
        f.container?.configs?.takeIf { it.has(key) }?.optString(key)

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get(RemoteConfigComponent.DEFAULT_NAMESPACE)
    }
}
