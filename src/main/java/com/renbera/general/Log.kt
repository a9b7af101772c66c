/*
 * Static for Java callers; tag and message pass on unchanged, with no filtering by level.
 */
package com.renbera.general

/** The app's logging calls, handed on to the device log. */
object Log {

    @JvmStatic
    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}
