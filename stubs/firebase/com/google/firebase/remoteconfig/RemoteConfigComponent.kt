// Stand-in for Firebase Remote Config's RemoteConfigComponent: one FirebaseRemoteConfig per
// namespace. Short name: a = get.
package com.google.firebase.remoteconfig

import android.content.Context

class RemoteConfigComponent(private val context: Context) {
    private val configs = HashMap<String, FirebaseRemoteConfig>()

    fun get(namespace: String): FirebaseRemoteConfig = synchronized(configs) {
        configs.getOrPut(namespace) { FirebaseRemoteConfig(context) }
    }

    fun a(namespace: String): FirebaseRemoteConfig = get(namespace)

    companion object {
        const val DEFAULT_NAMESPACE = "firebase"
    }
}
