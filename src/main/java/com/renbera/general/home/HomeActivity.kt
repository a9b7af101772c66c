/*
 * An empty screen; launches route here when setup picks no other destination.
 */
package com.renbera.general.home

import androidx.appcompat.app.AppCompatActivity

class HomeActivity : AppCompatActivity()
