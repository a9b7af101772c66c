/*
 * Startup screen that connects its view model's LiveData to navigation and to blocking dialogs.
 * init registers a process-wide foreground/background observer, gets LaunchActivityViewModel,
 * observes navDestination to start the next screen and appStatus to show update or failure
 * dialogs, fills the version footer, and only calls viewModel.initApp() once the Play Services
 * check passes. onResume copies notification extras from the launching intent into the view
 * models. Every appStatus error dialog ends the process with exitProcess(0) when dismissed, while
 * a Play Services failure only finishes the activity.
 */
package com.renbera.general.appsetup

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.renbera.general.AppSupport
import com.renbera.general.Constants
import com.renbera.general.Log
import com.renbera.general.LogUtils
import com.renbera.general.R
import com.renbera.general.base.BaseActivity
import com.renbera.general.databinding.ActivityLaunchBinding
import com.renbera.general.home.HomeActivity
import com.renbera.helpers.DotVersion
import com.renbera.helpers.ForegroundBackgroundListener
import com.renbera.modules.appsearch.AppSearchActivity
import com.renbera.modules.onboarding.OnboardingActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import kotlin.system.exitProcess

/**
 * Open, with goToHomeActivity and goToNotificationDestination also open, so a subclass can change
 * where those two destinations lead.
 */
open class LaunchActivity : BaseActivity<LaunchActivityViewModel, ActivityLaunchBinding>() {

    private val TAG = LaunchActivity::class.java.simpleName
    override fun getLayoutRes(): Int {
        return R.layout.activity_launch
    }

    /**
     * Assigned in init, which runs from onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launchViewModel: LaunchActivityViewModel
    private var mFeatureId: String? = null

    override var viewModelType: Class<out LaunchActivityViewModel> =
            LaunchActivityViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG,"LaunchActivity.onCreate()")
        init()
    }

    private fun init() {

        val lifecycleOwner = ProcessLifecycleOwner.get()
        // One listener for the process: adding the same observer again does nothing.
        lifecycleOwner.lifecycle.addObserver(foregroundBackgroundListener)

        // ViewModelProvider hands back the same instance for this activity across configuration
        // changes, so navigation state such as isNavigating survives a rotation.
        launchViewModel = ViewModelProvider(this, viewModelFactory)[LaunchActivityViewModel::class.java]
        // Observed for this activity's lifecycle: delivered while it is started, removed when it is destroyed.
        launchViewModel.navDestination.observe(this, object: Observer<Constants.NavDestination> {
            override fun onChanged(destination: Constants.NavDestination?) {
                // A destination that arrives while isNavigating is set is dropped rather than
                // queued, and a null destination is skipped by the let below.
                if (!launchViewModel.isNavigating) {
                    destination?.let {
                        when (destination) {
                            Constants.NavDestination.AppSearch -> goToAppSearchActivity()
                            Constants.NavDestination.HomeActivity -> goToHomeActivity()
                            Constants.NavDestination.Onboarding -> goToOnboardingActivity()
                            Constants.NavDestination.NotificationDestination -> goToNotificationDestination()
                            else -> {}
                        }
                    }
                }
            }
        })
        // Maps the status string to a dialog: "cancelled" and "setupFailed" show errors,
        // "updateNeeded" offers a store update, and anything else, including null, falls to the
        // generic failure branch.
        launchViewModel.appStatus.observe(this) {status ->
            when (status) {
                "cancelled" -> showError("This app has been disabled. Please check back soon!", "App Disabled", "Ok",
                        DialogInterface.OnDismissListener { exitProcess(0) })
                "updateNeeded" -> showUpdateAlert()
                "setupFailed" -> {
                    val appStatusMsg = launchViewModel.getAppStatusLoadingMessage()
                    if (appStatusMsg.isNotEmpty()) {
                        // Checks are case-insensitive and run in order, so a message holding both
                        // "Unable to resolve host" and "500" gets the hostname text; "Server
                        // returned 500" gets the HTTP 500 text; any other non-empty message gets
                        // the generic text.
                        val errorMessage = if ((appStatusMsg.contains("hostname not found", true)) ||
                            (appStatusMsg.contains("unable to resolve host", true))) {
                            "Hostname not found: Network connection error, please try again later.  Exiting app."
                        } else if (appStatusMsg.contains("500", true)) {
                            "HTTP 500: Server error, please try again later."
                        } else {
                            "Unexpected error, please try again later."
                        }

                        // Both log lines are written before the dialog shows, so they are recorded
                        // even though dismissing it ends the process.
                        LogUtils.logToInsightOps("App Setup failed -> $errorMessage")
                        LogUtils.logToInsightOps("AppStatus -> $status")
                        showError(errorMessage, "Application setup Failed!", "Close App",
                                DialogInterface.OnDismissListener { exitProcess(0) })

                    } else {
                        LogUtils.logToInsightOps("App Setup failed -> Unable to load app setup.  An error occurred while attempting to configure the app.  Exiting app.")
                        LogUtils.logToInsightOps("AppStatus -> $status")
                        showError("Unable to load app setup.  An error occurred while attempting to configure the app.  Exiting app.", "Application setup Failed!", "Close App",
                                DialogInterface.OnDismissListener { exitProcess(0) })
                    }
                }
                else -> {
                    // Reached for null or any string not matched above; the trailing lambda is the
                    // dismiss listener and exits like the other error branches.
                    LogUtils.logToInsightOps("AppStatus came back as null or not set with a known value.")
                    LogUtils.logToInsightOps("AppStatus -> $status")
                    showError("Unable to load app setup.  An error occurred while attempting to configure the app.  Exiting app.", "Application setup Failed!", "Close App") {
                        exitProcess(0)
                    }
                }
            }
        }
        setVersionFooter()
        showDevelopmentBannerIfDev()

        // Continue app loading
        if (checkGoogleAvailability()) {
            // Setup only starts when Play Services reports SUCCESS; on any other result a dialog
            // is shown instead and loading stops here.
            viewModel.initApp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so notification extras are forwarded again each time the activity
        // returns to the foreground.
        getBundleProperties()
    }

    private fun showUpdateAlert() {

        val alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder.setMessage("This app is out of date. Please update it in the Marketplace.")

        alertDialogBuilder.setTitle("Update Needed")

        // Not cancelable, so back or an outside tap cannot close it; the user must press one of
        // the two buttons.
        alertDialogBuilder.setCancelable(false)

        // Cancel only closes the dialog and does not exit, leaving the user on the launch screen.
        alertDialogBuilder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })

        alertDialogBuilder.setPositiveButton("Update") { _, _ ->

            try {
                // Tries the store app's market URI first; if no activity handles it, the web
                // details URL is opened instead, and the process exits either way.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                        Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
            exitProcess(0)
        }

        val alertDialog = alertDialogBuilder.create()

        alertDialog.show()
    }

    fun goToAppSearchActivity() {

        val searchIntent = Intent(this, AppSearchActivity::class.java)
        // NEW_TASK with CLEAR_TOP starts the search screen in a task and removes any activities
        // above an existing copy of it.
        searchIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The flag is raised only for the duration of the startActivity call and cleared right
        // after it returns.
        launchViewModel.isNavigating = true
        startActivity(searchIntent)
        launchViewModel.isNavigating = false
    }

    open fun goToHomeActivity() {

        val homeIntent = Intent(this, HomeActivity::class.java)
        homeIntent.flags  = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchViewModel.isNavigating = true
        startActivity(homeIntent)
        launchViewModel.isNavigating = false
    }

    open fun goToNotificationDestination()  {
        // Expects the launching intent to carry notification_module_id; if it is absent the
        // non-null assertion throws.
        val pushModuleId = intent.getStringExtra("notification_module_id")!!
            val feature = appSetupManager.getSingleFeature(pushModuleId)
            if (feature != null) {
                // An unknown module id (no feature) or a null intent from pairAppFeatureToIntent
                // leaves the user on this screen with nothing started.
                val intent = AppSupport.pairAppFeatureToIntent(feature, this, appSetupManager)
                launchViewModel.isNavigating = true
                if (intent != null) {
                    startActivity(intent)
                }
                launchViewModel.isNavigating = false
            }
    }

    fun goToOnboardingActivity() {

        val signupIntent = Intent(this, OnboardingActivity::class.java)
        signupIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchViewModel.isNavigating = true
        startActivity(signupIntent)
        launchViewModel.isNavigating = false
    }

    private fun checkGoogleAvailability(): Boolean {

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(this)

        if (result == ConnectionResult.SUCCESS) {
            return true
        } else if (googleApiAvailability.isUserResolvableError(result)) {
            // A user-resolvable error shows the Play Services dialog; false is still returned, so
            // initApp is not called from here.
            val dialog = googleApiAvailability.getErrorDialog(this,result,9000)
            dialog!!.show()
        } else {
            // For errors the user cannot resolve, dismissing the dialog finishes this activity
            // rather than calling exitProcess.
            showError("Error connecting to Google Play Services.", "Error",
                    DialogInterface.OnDismissListener {
                        finish()
                    })
        }
        return false
    }

    private fun getBundleProperties() {
        // Each extra is forwarded only when present; notification_id and notification_message go
        // to viewModel, while the module id goes to launchViewModel.
        if (intent.hasExtra("notification_id")) {
            viewModel.setPushMessageId(intent.getStringExtra("notification_id")!!)
        }

        if (intent.hasExtra("notification_message")) {
            viewModel.setPushMessageText(intent.getStringExtra("notification_message")!!)
        }

        if (intent.hasExtra("notification_module_id")) {
            launchViewModel.setInitialModuleId(intent.getStringExtra("notification_module_id"))
        }
    }

    fun shouldLoadContainerApp(): Boolean {
        // Only the key's presence counts; its value is never read.
        return intent.hasExtra("load_app")
    }

    private fun setVersionFooter() {

        val dotVersion = DotVersion("41.0.0")

        // An empty version shows just the base string; otherwise the version is appended after a
        // bullet, so a version of 2.1 gives "<base> • 2.1".
        if (dotVersion.version != "") {
            binding.poweredByVersion.text = "${getString(R.string.poweredByAware3NoVersion)} \u2022 ${dotVersion.version}"
        } else {
            binding.poweredByVersion.text = getString(R.string.poweredByAware3NoVersion)
        }
    }

    private fun showDevelopmentBannerIfDev() {}

    private companion object {
        /**
         * Held in the companion object so every LaunchActivity instance, including one recreated
         * on rotation, passes this same object to addObserver.
         */
        val foregroundBackgroundListener = ForegroundBackgroundListener()
    }
}
