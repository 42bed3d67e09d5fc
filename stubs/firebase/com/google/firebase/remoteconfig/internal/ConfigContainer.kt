// Stand-in for Firebase Remote Config's ConfigContainer: a set of config values with its fetch
// time. Short name: f = the fetch time given to defaults.
package com.google.firebase.remoteconfig.internal

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

open class ConfigContainer(
    val configs: JSONObject,
    val fetchTime: Date,
    val abtExperiments: JSONArray,
    val personalizationMetadata: JSONObject
) {
    companion object {
        @JvmField
        val f: Date = Date(0L)
    }
}
