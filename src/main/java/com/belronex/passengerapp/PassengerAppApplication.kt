package com.belronex.passengerapp

import app.activitytracking.ActivityContextProvider
import app.di4.BaseApplication

/**
 * The application: its component is built and injects it in [BaseApplication.onCreate]; then it
 * tracks the current activity for the coordinators that navigate from it.
 */
class PassengerAppApplication : BaseApplication() {
    lateinit var contextProvider: ActivityContextProvider

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(contextProvider)
    }
}
