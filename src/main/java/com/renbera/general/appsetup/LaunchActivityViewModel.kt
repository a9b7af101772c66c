/*
 * Decides where a launch goes: initApp loads the setup on a background thread and posts the result
 * to decide on the main thread, which sets exactly one of appStatus or navDestination.
 * setInitialModuleId has to be called before that result arrives, since decide reads it then; the
 * push id and text are only stored here.
 */
package com.renbera.general.appsetup

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.renbera.general.Aware3Application
import com.renbera.general.Constants
import com.renbera.helpers.DotVersion

import org.json.JSONObject

import kotlin.concurrent.thread

class LaunchActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val appSetupManager = (application as Aware3Application).appSetupManager

    val navDestination = MutableLiveData<Constants.NavDestination>()
    val appStatus = MutableLiveData<String>()
    var isNavigating = false

    private var appStatusLoadingMessage = ""
    private var pushMessageId: String? = null
    private var pushMessageText: String? = null
    private var initialModuleId: String? = null

    fun getAppStatusLoadingMessage(): String = appStatusLoadingMessage

    fun setPushMessageId(id: String) {
        pushMessageId = id
    }

    fun setPushMessageText(text: String) {
        pushMessageText = text
    }

    fun setInitialModuleId(moduleId: String?) {
        initialModuleId = moduleId
    }

    /** Loads the app's setup off the main thread, then decides on the main thread where the launch goes. */
    fun initApp() {
        thread {
            val setup = try {
                appSetupManager.loadSetup()
            } catch (e: Exception) {
                // A null message falls back to toString(), which still names the exception class.
                appStatusLoadingMessage = e.message ?: e.toString()
                null
            }
            // LiveData values may only be set on the main thread, hence the post.
            Handler(Looper.getMainLooper()).post { decide(setup) }
        }
    }

    private fun decide(setup: JSONObject?) {
        when {
            setup == null -> appStatus.value = "setupFailed"
            setup.optString("status") == "cancelled" -> appStatus.value = "cancelled"
            // Only a minimumVersion above 41.0.0 asks for an update: 42.0.0 does, 41 does not, and
            // unreadable text parses as an empty version that counts as 0.
            DotVersion(setup.optString("minimumVersion")) > DotVersion("41.0.0") -> appStatus.value = "updateNeeded"
            initialModuleId != null -> navDestination.value = Constants.NavDestination.NotificationDestination
            setup.optBoolean("containerApp") -> navDestination.value = Constants.NavDestination.AppSearch
            setup.optBoolean("onboarding") -> navDestination.value = Constants.NavDestination.Onboarding
            else -> navDestination.value = Constants.NavDestination.HomeActivity
        }
    }
}
