// Stand-in for Firebase's FirebaseApp (Firebase is not served here): holds the app context and
// hands out the Firebase components the project asks for. Short names: c = getInstance, b = get.
package com.google.firebase

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.RemoteConfigComponent

class FirebaseApp private constructor(val applicationContext: Context) {
    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(component: Class<T>): T = synchronized(components) {
        components.getOrPut(component) {
            // Only Crashlytics and the Remote Config component are served in this stub, and any
            // other class throws, while Firebase serves every registered component.
            when (component) {
                FirebaseCrashlytics::class.java -> FirebaseCrashlytics()
                RemoteConfigComponent::class.java -> RemoteConfigComponent(applicationContext)
                else -> throw IllegalArgumentException("No Firebase component ${component.name} here")
            }
        } as T
    }

    fun <T> b(component: Class<T>): T = get(component)

    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = synchronized(this) {
            instance ?: FirebaseApp(context.applicationContext ?: context).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = instance
            ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized. Call FirebaseApp.initializeApp(Context) first."
            )

        @JvmStatic
        fun c(): FirebaseApp = getInstance()
    }
}
