/*
 * The routes LaunchActivityViewModel.decide can pick after setup loads.
 */
package com.renbera.general

object Constants {

    enum class NavDestination {
        AppSearch,
        HomeActivity,
        Onboarding,
        NotificationDestination
    }
}
