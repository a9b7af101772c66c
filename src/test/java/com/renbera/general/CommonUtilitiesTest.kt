/*
 * Robolectric tests pinning CommonUtilities' static helpers: the JSON log line for an exception,
 * the restart relaunch, the launcher lookup, HTML stripping, emulator detection and the time-zone
 * offset. Tests that change JVM-wide state put it back in finally.
 */
package com.renbera.general

import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.renbera.general.home.HomeActivity

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

import java.security.Permission
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CommonUtilitiesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun logExceptionWritesOneJsonLine() {
        val e = IllegalStateException("boom")
        // One call per expected line: the default app id, an explicit one, and null, which is
        // logged as unknown.
        CommonUtilities.logException(e)
        CommonUtilities.logException(e, "x")
        CommonUtilities.logException(e, null)

        val lines = ShadowLog.getLogsForTag("ANDROID_LOGGING").map { JSONObject(it.msg) }
        assertEquals(listOf("33689", "x", "unknown"), lines.map { it.getString("app_id") })
        assertEquals("41.0.0", lines[0].getString("AppVersion"))
        assertEquals(1635430314, lines[0].getInt("AppBuild"))
        assertEquals(Build.VERSION.RELEASE, lines[0].getString("OSVersion"))
        assertTrue(lines[0].getString("StackTrace").startsWith("java.lang.IllegalStateException: boom"))
    }

    @Test
    fun triggerAppRestartRelaunchesAndEndsTheProcess() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // triggerAppRestart ends the process; throwing on exit turns that into a SecurityException
        // the test can catch, and checkPermission is emptied so nothing else is refused.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { CommonUtilities.triggerAppRestart(activity) }
        } finally {
            System.setSecurityManager(null)
        }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.renbera.general.appsetup.LaunchActivity", started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The relaunch carries the app's own launch intent as a one-element list under
        // key_restart_intents, flagged CLEAR_TASK and NEW_TASK so it replaces the old task.
        val restart = started.getParcelableArrayListExtra<Intent>("key_restart_intents")!!.single()
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launcherClassNameIsTheManifestLauncher() {
        assertEquals("com.renbera.general.appsetup.LaunchActivity", CommonUtilities.getLauncherClassName(app))
    }

    @Test
    fun stripHtmlDropsTagsThenUnescapes() {
        // Tags go before entities: unescaping first would turn &lt;b&gt; into a tag and drop it,
        // as the second case shows.
        assertEquals("Fish & chips", CommonUtilities.stripHtml("<p>Fish &amp; <b>chips</b></p>"))
        assertEquals("<b>", CommonUtilities.stripHtml("&lt;b&gt;"))
    }

    @Test
    fun isEmulatorTakesAnySign() {
        // Robolectric's default device values count as an emulator; setting an id, product and
        // hardware gives false, and each pair below then puts back one sign.
        assertTrue(CommonUtilities.isEmulator(app))

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        ShadowBuild.setProduct("oriole")
        ShadowBuild.setHardware("tensor")
        assertFalse(CommonUtilities.isEmulator(app))

        // Each pair holds exactly one emulator sign, so any single one must suffice.
        for ((product, hardware) in listOf("sdk_gphone64" to "tensor", "oriole" to "ranchu", "oriole" to "goldfish")) {
            ShadowBuild.setProduct(product)
            ShadowBuild.setHardware(hardware)
            assertTrue(CommonUtilities.isEmulator(app))
        }
    }

    @Test
    fun timeZoneOffsetIsInMinutes() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"))
            // Minutes east of UTC as text: GMT-05:00 is -5 × 60 = -300, and Asia/Kolkata at
            // UTC+5:30 is 330.
            assertEquals("-300", CommonUtilities.getTimeZoneOffset())
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            assertEquals("330", CommonUtilities.getTimeZoneOffset())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
