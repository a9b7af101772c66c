/*
 * Fetches the setup JSON for this app's APP_ID over HTTP, returns it whole and keeps its features
 * array as AppFeature records for lookup by id. features starts empty and is replaced only after a
 * full successful read, so getSingleFeature finds nothing until loadSetup succeeds.
 */
package com.renbera.general

import android.content.Context

import org.json.JSONArray
import org.json.JSONObject

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

data class AppFeature(val id: String, val title: String, val url: String)

/** Loads this app's setup document from the setup server and keeps its features. */
class AppSetupManager(context: Context) {

    /** The setup server's base URL, from the setup_url setting. */
    var setupUrl: String = context.getString(R.string.setup_url)

    var features: List<AppFeature> = emptyList()
        private set

    /** Fetches and parses the setup document; throws when it can't be had or read. */
    fun loadSetup(): JSONObject {
        // setupUrl is joined as is, so it must end with a slash: a base ending in / gives base +
        // apps/33689/setup.
        val connection = URL("${setupUrl}apps/${BuildConfig.APP_ID}/setup").openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            val setup = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val list = setup.optJSONArray("features") ?: JSONArray()
            features = (0 until list.length()).map {
                val feature = list.getJSONObject(it)
                // An entry without id throws JSONException; a missing title or url becomes an
                // empty string.
                AppFeature(feature.getString("id"), feature.optString("title"), feature.optString("url"))
            }
            return setup
        } finally {
            connection.disconnect()
        }
    }

    fun getSingleFeature(id: String): AppFeature? = features.firstOrNull { it.id == id }
}
