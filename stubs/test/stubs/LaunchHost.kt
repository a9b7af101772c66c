// The start: Robolectric is this app's host here. Serves the setup documents of the folder
// -Dsetup.dir (default setup/) on the port of the app's setup_url setting, launches LaunchActivity
// as a device would, doing only the host's part (the lifecycle provider Robolectric does not
// create; Play Services present), and prints where the launch went.
package stubs

import android.os.Looper

import androidx.lifecycle.ProcessLifecycleOwnerInitializer

import com.renbera.general.R
import com.renbera.general.appsetup.LaunchActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class LaunchHost {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val server = SetupServer(File(System.getProperty("setup.dir", "setup")), URL(app.getString(R.string.setup_url)).port)
        try {
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val started = shadowOf(app).nextStartedActivity
                if (started != null) {
                    println("Launch went to: started ${started.component?.className ?: started}")
                    return
                }
                val dialog = ShadowDialog.getLatestDialog()
                if (dialog != null) {
                    val alert = ShadowAlertDialog.getLatestAlertDialog()
                    println("Launch went to: dialog \"${alert?.let { shadowOf(it).title }}\": ${alert?.let { shadowOf(it).message }}")
                    return
                }
                Thread.sleep(20)
            }
            println("Launch went nowhere within 10 s")
        } finally {
            server.stop()
        }
    }
}
