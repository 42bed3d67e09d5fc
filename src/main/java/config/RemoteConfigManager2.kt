/*
 * Sets up the app's remote config once, on construction. It builds a settings object with a
 * one-hour value and reads default key/value pairs from an XML resource into a string map. It then
 * wraps that map as a JSON object and hands it to the config's f store. Last, it starts the
 * settings task and a fetch whose completion goes to FetchCompleteListener. Both remote and config
 * return the same firebaseRemoteConfig instance.
 */
package config

import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import pa.e_2
import rocks.tommylee.apps.zen.R
import xa.r
import xc.f

class RemoteConfigManager2 {

  val firebaseRemoteConfig: xc.b_2 = e_2.c().b(f::class.java).a("firebase")
  val configSettings: xc.c_2

  /** The remote config under the name the feature flags read. */
  val remote: xc.b_2
    get() = firebaseRemoteConfig

  /** The remote config under the name the interstitial limits read. */
  val config: xc.b_2
    get() = firebaseRemoteConfig

  init {
    val settingsBuilder = xc.c_2.a_2()
    // TimeUnit turns one hour into 3600 seconds before the value is passed to the builder.
    settingsBuilder.a(TimeUnit.HOURS.toSeconds(1))
    configSettings = xc.c_2(settingsBuilder)

    // Read the default values (key/value entries) from the XML resource
    val context = firebaseRemoteConfig.a
    val configDefaultsMap = HashMap<String, String>()
    // An XmlPullParserException or IOException is swallowed, so the map keeps only the entries
    // read before the failure.
    try {
      context.resources?.let { resources ->
        val xmlParser = resources.getXml(R.xml.remote_config_defaults)
        // Parser state: currentTag is the open element, and currentKey and currentValue hold the
        // current entry's text until its end tag.
        var currentTag: String? = null
        var currentKey: String? = null
        var currentValue: String? = null
        var eventType = xmlParser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
          when (eventType) {
            XmlPullParser.START_TAG ->
              currentTag = xmlParser.name
            XmlPullParser.END_TAG -> {
              // Only a closing entry tag commits a pair. An entry that lacks a key or a value is
              // dropped, and a later duplicate key overwrites the earlier one.
              if (xmlParser.name == "entry") {
                if (currentKey != null && currentValue != null) {
                  configDefaultsMap[currentKey] = currentValue
                }
                currentKey = null
                currentValue = null
              }
              // Clearing the tag on every end tag means text between elements, such as whitespace
              // after a closing key tag, is never taken as a key or value.
              currentTag = null
            }
            XmlPullParser.TEXT ->
              if (currentTag != null) {
                when (currentTag) {
                  "key" -> currentKey = xmlParser.text
                  "value" -> currentValue = xmlParser.text
                }
              }
          }
          eventType = xmlParser.next()
        }
      }
    } catch (e: XmlPullParserException) {
    } catch (e: IOException) {
    }

    // Put the defaults into the config's defaults cache
    val defaultConfigs = try {
      yc.e_2(
          JSONObject(configDefaultsMap),
          yc.e_2.f,
          JSONArray(),
          JSONObject())
    } catch (e: JSONException) {
      Tasks.forResult(null)
      null
    }
    // With no defaults object the put is skipped, but the settings task and the fetch below still
    // run.
    defaultConfigs?.let {
      firebaseRemoteConfig.f.put(it).onSuccessTask(r.INSTANCE, r1.a_2(5))
    }

    Tasks.call(firebaseRemoteConfig.c, xc.a_2(firebaseRemoteConfig, configSettings))
    firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener(this))
  }
}
