/*
 * An empty screen; the launch routes here when setup asks for onboarding.
 */
package com.renbera.modules.onboarding

import androidx.appcompat.app.AppCompatActivity

class OnboardingActivity : AppCompatActivity()
