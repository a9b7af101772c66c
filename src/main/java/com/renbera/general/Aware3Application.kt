/*
 * Creates the one AppSetupManager at process start and keeps the application context statically;
 * both exist only after onCreate, and before it getAppContext gives null.
 */
package com.renbera.general

import android.app.Application
import android.content.Context

class Aware3Application : Application() {

    lateinit var appSetupManager: AppSetupManager
        private set

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        appSetupManager = AppSetupManager(this)
    }

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun getAppContext(): Context? = appContext
    }
}
