/*
 * Robolectric tests of the launch flow against a local setup server. LaunchTestBase writes a setup
 * document per test, points AppSetupManager at the server and launches LaunchActivity, waiting
 * until the view model has decided. The tests cover the footer and request path, routing by
 * containerApp and onboarding, the status dialogs, recreation, load failures, push extras, Play
 * Services checks and the load_app extra.
 */
package com.renbera.general.appsetup

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper

import androidx.lifecycle.ProcessLifecycleOwnerInitializer

import com.google.android.gms.common.ConnectionResult
import com.renbera.general.Aware3Application
import com.renbera.general.R
import com.sun.net.httpserver.HttpServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

import stubs.SetupServer
import stubs.ShadowGoogleApiAvailability

import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** Serves the setup documents a test writes, and launches LaunchActivity against them. */
abstract class LaunchTestBase {
    /**
     * Each test gets a fresh directory for the server to serve from, deleted afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()
    protected val app get() = RuntimeEnvironment.getApplication() as Aware3Application
    protected lateinit var server: SetupServer

    @Before
    fun startServer() {
        server = SetupServer(folder.root)
        // Repointed every test, since Robolectric creates the Application, and so its manager,
        // anew for each test.
        app.appSetupManager.setupUrl = server.url
        // A default active setup exists before any test body runs; tests call setup again to
        // overwrite it.
        setup()
    }

    @After
    fun stopServer() {
        server.stop()
        // availability is static on the shadow, so it is reset here or a failing value would leak
        // into later tests.
        ShadowGoogleApiAvailability.availability = ConnectionResult.SUCCESS
    }

    protected fun setup(status: String = "active", minimumVersion: String = "41.0.0", containerApp: Boolean = false, onboarding: Boolean = false) {
        // Named by APP_ID, the id in the requested path. One feature has a url and one an empty
        // url, for the push tests.
        File(folder.root, "33689.json").writeText("""{"status": "$status", "minimumVersion": "$minimumVersion",
            "containerApp": $containerApp, "onboarding": $onboarding, "features": [
            {"id": "news", "title": "News", "url": "https://example.com/news"}, {"id": "blank", "title": "Blank", "url": ""}]}""")
    }

    /** Launches the activity and runs the main looper until the setup has loaded and been decided on. */
    protected fun launch(intent: Intent = Intent(app, LaunchActivity::class.java)): LaunchActivity {
        // setup() runs create, start and resume, which begins the load; its result comes from a
        // background thread, so the looper is pumped until the view model has one.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        idleUntil { activity.viewModel.navDestination.value != null || activity.viewModel.appStatus.value != null }
        return activity
    }

    protected fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps between idles so the loading thread can post its result; after ten seconds it
        // gives up and lets the test's own assertions fail.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    protected fun latestDialog() = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class LaunchActivityTest : LaunchTestBase() {

    @Test
    fun startShowsFooterLoadsSetupAndListensToTheProcess() {
        // Starts ProcessLifecycleOwner, without which the ForegroundBackground listener never
        // hears ON_START and logs nothing.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val activity = launch()

        assertEquals("${app.getString(R.string.poweredByAware3NoVersion)} \u2022 41.0.0", activity.binding.poweredByVersion.text.toString())
        assertEquals(listOf("/apps/33689/setup"), server.requests)
        assertTrue(ShadowLog.getLogsForTag("ForegroundBackground").any { it.msg == "App moved to foreground" })
    }

    @Test
    fun loadedSetupRoutesToItsDestination() {
        // decide checks containerApp before onboarding, and with both false the home screen opens;
        // each start must use NEW_TASK with CLEAR_TOP.
        for ((containerApp, onboarding, destination) in listOf(
                Triple(false, false, "com.renbera.general.home.HomeActivity"),
                Triple(true, false, "com.renbera.modules.appsearch.AppSearchActivity"),
                Triple(false, true, "com.renbera.modules.onboarding.OnboardingActivity"))) {
            setup(containerApp = containerApp, onboarding = onboarding)
            launch()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(destination, started.component!!.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun appStatusShowsItsDialog() {
        setup(status = "cancelled")
        launch()
        assertEquals("App Disabled", latestDialog().title)

        // 42.0.0 is above the 41.0.0 that decide compares against, so the update dialog shows.
        setup(minimumVersion = "42.0.0")
        launch()
        val update = latestDialog()
        assertEquals("Update Needed", update.title)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // The negative button only closes the dialog; nothing is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun recreatedActivityNavigatesAndWarnsOnlyOnce() {
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        idleUntil { controller.get().viewModel.navDestination.value != null }
        // generateSequence drains every started activity, so this asserts the first launch
        // navigated exactly once.
        assertEquals(1, generateSequence { shadowOf(app).nextStartedActivity }.count())
        controller.recreate()
        var started = 0
        // started sums the starts seen across idles; the wait ends at the second setup request
        // with at least two starts, and exactly two must have happened.
        idleUntil { started += generateSequence { shadowOf(app).nextStartedActivity }.count(); server.requests.size == 2 && started >= 2 }
        assertEquals(2, started)

        setup(status = "cancelled")
        val cancelled = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        idleUntil { cancelled.get().viewModel.appStatus.value != null }
        cancelled.recreate()
        // ShadowDialog counts every dialog shown in this test; by the fourth request exactly three
        // must have appeared.
        idleUntil { server.requests.size == 4 && ShadowDialog.getShownDialogs().size >= 3 }
        assertEquals(3, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun setupFailureMapsTheLoadingError() {
        // A loopback server answering 500 with no body, and a port bound then released, give an
        // HTTP failure and a refused connection.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        try {
            for ((url, message) in listOf(
                    "http://127.0.0.1:${failing.address.port}/" to "HTTP 500: Server error, please try again later.",
                    "http://127.0.0.1:$closedPort/" to "Unexpected error, please try again later.")) {
                app.appSetupManager.setupUrl = url
                launch()
                assertEquals("Application setup Failed!", latestDialog().title)
                assertEquals(message, latestDialog().message)
                assertEquals(listOf("App Setup failed -> $message", "AppStatus -> setupFailed"),
                        ShadowLog.getLogsForTag("InsightOps").takeLast(2).map { it.msg })
            }
        } finally {
            failing.stop(0)
        }
    }

    @Test
    fun pushLaunchOpensTheFeature() {
        // The extras are expected to land in the view model's push fields and initialModuleId,
        // whose feature url is then opened.
        val activity = launch(Intent(app, LaunchActivity::class.java)
                .putExtra("notification_id", "7")
                .putExtra("notification_message", "Lunch is served")
                .putExtra("notification_module_id", "news"))

        val viewModel = activity.viewModel
        // Read by reflection because the fields are private with no getters.
        assertEquals("7", field(viewModel, "pushMessageId"))
        assertEquals("Lunch is served", field(viewModel, "pushMessageText"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/news", started.dataString)
    }

    @Test
    fun pushLaunchForAnUnknownOrEmptyFeatureStartsNothing() {
        // missing matches no feature id and blank has an empty url; both must start nothing.
        for (moduleId in listOf("missing", "blank")) {
            launch(Intent(app, LaunchActivity::class.java).putExtra("notification_module_id", moduleId))
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    private fun field(viewModel: LaunchActivityViewModel, name: String) =
            LaunchActivityViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.get(viewModel)

    @Test
    fun unresolvablePlayServicesErrorFinishesOnDismiss() {
        // INTERNAL_ERROR is an error the user can't resolve: the app's own message dialog shows
        // and setup is never requested.
        ShadowGoogleApiAvailability.availability = ConnectionResult.INTERNAL_ERROR
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        assertEquals("Error connecting to Google Play Services.", latestDialog().message)
        assertTrue(server.requests.isEmpty())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shouldLoadContainerAppFollowsTheLoadAppExtra() {
        // The load_app extra's presence, even with an empty value, is what counts.
        assertTrue(launch(Intent(app, LaunchActivity::class.java).putExtra("load_app", "")).shouldLoadContainerApp())
        assertFalse(launch().shouldLoadContainerApp())
    }
}

/** Without the Play Services stand-in: the library as Robolectric has it answers SERVICE_INVALID. */
@RunWith(RobolectricTestRunner::class)
class LaunchWithoutPlayServicesTest : LaunchTestBase() {

    @Test
    fun resolvablePlayServicesErrorShowsTheLibraryDialog() {
        // Without the shadow, Robolectric's answer is one the library can resolve, so its own
        // dialog is expected rather than one titled Error, and setup is never requested.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotEquals("Error", (dialog as? AlertDialog)?.let { shadowOf(it).title })
        assertTrue(server.requests.isEmpty())
    }
}
