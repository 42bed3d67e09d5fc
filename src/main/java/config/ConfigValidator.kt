/*
 * Keeps the remote config manager at hand and logs config values judged odd as non-fatal reports,
 * with the config name and the given value attached.
 */
package config

import logging.CrashlyticsLogger

class ConfigValidator(
    val remoteConfigs: RemoteConfigManager2,
    private val crashlyticsManager: CrashlyticsLogger) {

  init {
    remoteConfigs.firebaseRemoteConfig.d("contemplate_library_interval")
  }

  fun reportWeirdValue(config: String, value: String) {
    RuntimeException("App Config - Firebase Remote returning weird numbers")
        .let {
          // The exception is only passed to logNonFatal and never thrown, so reporting does not
          // stop the caller.
          listOfNotNull(
              "Config On: $config",
              "Value Given: $value"
          ).let { data ->
            crashlyticsManager.logNonFatal(it, data)
          }
        }
  }
}
