// Stand-in for Firebase Remote Config's settings: the minimum fetch interval the app sets (kept,
// as no fetch reaches a server here). Short name on the Builder: a = setMinimumFetchIntervalInSeconds.
package com.google.firebase.remoteconfig

open class FirebaseRemoteConfigSettings(builder: Builder) {
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    open class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
            private set

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            minimumFetchIntervalInSeconds = seconds
            return this
        }

        fun a(seconds: Long): Builder = setMinimumFetchIntervalInSeconds(seconds)

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(this)
    }
}
