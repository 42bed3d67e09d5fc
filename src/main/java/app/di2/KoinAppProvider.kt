/*
 * Exposes a KoinContainer, with a static accessor that throws IllegalStateException while
 * AppUtils.sRequestQueue is null.
 */
package app.di2

import app.koin.KoinContainer
import app.util.AppUtils

interface KoinAppProvider {

    val application: KoinContainer

    object KoinAppAccessor {
        @JvmStatic
        fun requireApplication(): KoinContainer {
            return AppUtils.sRequestQueue
                ?: throw IllegalStateException("KoinApplication has not been started")
        }
    }
}
