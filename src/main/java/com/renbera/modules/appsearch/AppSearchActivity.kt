/*
 * An empty screen; the launch routes here when setup marks a container app.
 */
package com.renbera.modules.appsearch

import androidx.appcompat.app.AppCompatActivity

class AppSearchActivity : AppCompatActivity()
