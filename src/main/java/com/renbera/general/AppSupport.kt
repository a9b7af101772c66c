/*
 * A stateless object whose one helper, static for Java callers, turns an AppFeature into a view
 * Intent.
 */
package com.renbera.general

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppSupport {

    /** The Intent that opens the feature: a view of its url, or null when it has none. */
    @JvmStatic
    fun pairAppFeatureToIntent(feature: AppFeature, context: Context, appSetupManager: AppSetupManager): Intent? {
        // Only an exactly empty url gives null; a blank one still yields an Intent.
        if (feature.url.isEmpty()) {
            return null
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(feature.url))
    }
}
