// Stand-in for the remote log service (InsightOps), which can't be had here: each line goes to
// the device log under the tag InsightOps instead.
package com.renbera.general

object LogUtils {

    @JvmStatic
    fun logToInsightOps(message: String) {
        // Info level; LaunchActivityTest reads these lines back by this tag to check setup-failure
        // messages.
        android.util.Log.i("InsightOps", message)
    }
}
