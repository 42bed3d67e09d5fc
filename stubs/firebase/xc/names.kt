// Short names under which the project uses the Firebase Remote Config stand-in: b_2 =
// FirebaseRemoteConfig, f = RemoteConfigComponent, c_2 = its settings (a_2 = their Builder),
// a_2 = the task that sets the settings.
package xc

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

typealias b_2 = FirebaseRemoteConfig

typealias f = com.google.firebase.remoteconfig.RemoteConfigComponent

class c_2(builder: a_2) : FirebaseRemoteConfigSettings(builder) {
    class a_2 : FirebaseRemoteConfigSettings.Builder()
}

class a_2(private val config: FirebaseRemoteConfig, private val settings: FirebaseRemoteConfigSettings) : Callable<Void?> {
    override fun call(): Void? {
        config.configSettings = settings
        return null
    }
}
