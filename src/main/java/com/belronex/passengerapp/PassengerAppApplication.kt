package com.belronex.passengerapp

import app.activitytracking.ActivityContextProvider
import app.di4.BaseApplication
import app.di4.SingletonComponent
import app.init.AppServicesStarter

/**
 * The application: its component is built and injects it in [BaseApplication.onCreate]; then it
 * tracks the current activity for the coordinators that navigate from it.
 */
class PassengerAppApplication : BaseApplication() {
    lateinit var contextProvider: ActivityContextProvider

    /** The services the app starts with (push, crash reporting, remote settings, the update check). */
    lateinit var services: AppServicesStarter

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(contextProvider)
        services = AppServicesStarter(generatedComponent() as SingletonComponent).also { it.start() }
    }
}
