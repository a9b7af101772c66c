/*
 * Turns process start and stop events into debug log lines under one tag; it acts only once added
 * as an observer, and LaunchActivityTest looks for its foreground line.
 */
package com.renbera.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.renbera.general.Log

/** Logs the app going to the foreground and to the background, as the process lifecycle tells. */
class ForegroundBackgroundListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.d(TAG, "App moved to foreground")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        Log.d(TAG, "App moved to background")
    }

    private companion object {
        const val TAG = "ForegroundBackground"
    }
}
