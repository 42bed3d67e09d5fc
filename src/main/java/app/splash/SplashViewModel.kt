/*
 * Builds splash state: a dark-theme flag read once from the theme preference, and a remote config
 * fetch-and-activate started on creation whose completion goes to RemoteConfigListener.
 */
package app.splash

import android.app.Application
import androidx.lifecycle.c0_2
import app.quote.share.BaseQuoteViewModel
import app.collections2.PinnedQuotePreferences
import config.RemoteConfigManager2
import config.RemoteConfigListener

class SplashViewModel(
    application: Application,
    sharedPreferenceRepository: PinnedQuotePreferences,
    remoteConfigs: RemoteConfigManager2
) : BaseQuoteViewModel(application, null) {

    val isDarkTheme = c0_2<Boolean>().apply {
        // Only "dark" yields true, and "dark" is also the default when the key is unset;
        // "battery", "light" and any other value yield false.
        i(
            when (sharedPreferenceRepository.sharedPreferences.getString("pref_theme_preference", "dark")) {
                "battery" -> false
                "dark" -> true
                "light" -> false
                else -> false
            }
        )
    }

    init {
        remoteConfigs
            .firebaseRemoteConfig
            .fetchAndActivate()
            .apply { addOnCompleteListener(RemoteConfigListener(remoteConfigs)) }

    }
}
