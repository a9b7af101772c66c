package com.renbera.general

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.renbera.general.appsetup.LaunchActivity
import com.renbera.helpers.DotVersion

import java.util.GregorianCalendar

import kotlin.jvm.JvmStatic

import org.apache.commons.text.StringEscapeUtils
import org.json.JSONException
import org.json.JSONObject

object CommonUtilities {

    private const val KEY_RESTART_INTENTS = "key_restart_intents"

    private const val EXTRA_MESSAGE = "message"

    @JvmStatic
    fun logException(e: Throwable?) {
        logException(e, BuildConfig.APP_ID.toString())
    }

    /**
     * Logs exception information
     *
     * @param e exception
     * @param appId application Id
     */
    @JvmStatic
    fun logException(e: Throwable?, appId: String?) {
        // If the app context is unavailable or the lookup throws, nothing is logged, not even to
        // logcat.
        try {
            if (Aware3Application.getAppContext() == null) {
                return
            }
        } catch (err: Exception) {
            return
        }

        val stacktrace = android.util.Log.getStackTraceString(e)

        val obj = JSONObject()
        try {
            obj.put("app_id", appId ?: "unknown")
            // AppVersion and AppBuild are fixed literals here, not read from BuildConfig.
            obj.put("AppVersion", DotVersion("41.0.0").version)
            obj.put("AppBuild", 1635430314)
            obj.put("OSVersion", Build.VERSION.RELEASE)
            obj.put("StackTrace", stacktrace)
            Log.e(
                "ANDROID_LOGGING",
                obj.toString()
            )
        } catch (err: JSONException) {
            // If building the JSON fails, the raw stack trace is still logged as plain text.
            Log.e(
                "ANDROID_LOGGING",
                "Exception generated: $stacktrace"
            )
        }
    }

    /**
     * Trigger the restart of an app
     *
     * @param context the caller context
     */
    fun triggerAppRestart(context: Context) {
        triggerAppRestart(context, getRestartIntent(context))
    }

    /**
     * Trigger the restart of an app
     *
     * @param context     the caller context
     * @param nextIntents the intents
     */
    private fun triggerAppRestart(context: Context, vararg nextIntents: Intent) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. The launcher intents
        // travel under KEY_RESTART_INTENTS.
        val startIntent = Intent(context, LaunchActivity::class.java)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startIntent.putParcelableArrayListExtra(KEY_RESTART_INTENTS, ArrayList(nextIntents.asList()))
        context.startActivity(startIntent)
        (context as? Activity)?.finish()
        // Runs after startActivity so the launch is already requested before the process ends.
        Runtime.getRuntime().exit(0)
    }

    /**
     * Get the restart intent
     * @param context the context
     */
    private fun getRestartIntent(context: Context): Intent {
        val packageName = context.packageName
        val defaultIntent = context.packageManager.getLaunchIntentForPackage(packageName)

        // Throws if the package has no launcher activity.
        if (defaultIntent == null) {
            throw IllegalStateException("Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?")
        } else {
            // CLEAR_TASK with NEW_TASK replaces any existing task instead of stacking on it.
            defaultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return defaultIntent
    }

    /**
     * Get the launcher class name
     * @param context the context
     */
    fun getLauncherClassName(context: Context): String? {
        val pm = context.packageManager

        //create the intent with default action and category
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        //query the activity
        val appList = pm.queryIntentActivities(intent, 0)

        for (app in appList) {
            // Package names are compared case-insensitively. Returns the first match, or null if
            // none.
            if (app.activityInfo.applicationInfo.packageName
                            .equals(context.packageName, ignoreCase = true)) {
                return app.activityInfo.name
            }
        }

        return null
    }

    /**
     * Removes HTML tags from a string and unescapes HTML entities
     */
    @JvmStatic
    fun stripHtml(message: String?): String {
        // Message must not be null. Tags go before entities, so "&lt;b&gt;" ends up as a literal
        // "<b>".
        val newMessage = message!!.replace("<[^>]+>".toRegex(), "")
        return StringEscapeUtils.unescapeHtml4(newMessage)
    }

    /**
     * Checks if the user is running on an emulator or real device
     * @param context  the application context
     * @return true if the app is running on an emulator otherwise false
     */
    @JvmStatic
    fun isEmulator(context: Context ): Boolean {

        val uniqueID: String? =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // Any single match counts as an emulator, including a null ANDROID_ID.
        return (Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("goldfish")
                || uniqueID == null)
    }

    fun getTimeZoneOffset(): String {
        val gc = GregorianCalendar()
        // rawOffset ignores daylight saving. For UTC-5, -18000000 ms gives "-300". Integer
        // division drops seconds.
        return (gc.timeZone.rawOffset / 1000 / 60).toString()
    }
}
