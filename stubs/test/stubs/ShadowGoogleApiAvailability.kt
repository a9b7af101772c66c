// Stand-in for the host's Play Services app, which a Robolectric host lacks: a shadow of the
// library's GoogleApiAvailability that answers the availability code the start or a test sets.
package stubs

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {

    /**
     * Ignores the context, answering the set code; the library checks the device's Play Services.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = availability

    companion object {
        /** The code every availability check answers; SUCCESS unless set. */
        @JvmStatic
        var availability = ConnectionResult.SUCCESS
    }
}
