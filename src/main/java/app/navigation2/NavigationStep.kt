package app.navigation2

import app.logging.logTag
import logging.AppLog

/**
 * One UI step the booking coordinator posts to the current activity: it runs [step] (one of the
 * coordinator's navigation runnables on the booking graph). A step whose destination the booking
 * graph does not hold (a screen that isn't built yet, such as ride tracking) makes the NavController
 * throw IllegalArgumentException: that is logged and the screen stays as it is.
 */
abstract class NavigationStep(private val step: Runnable, private val name: String) : Runnable {
    override fun run() {
        try {
            step.run()
        } catch (e: IllegalArgumentException) {
            AppLog.w(logTag(), "$name: the screen isn't built (${e.message})")
        } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
            // A destination of the graph whose fragment is left out of the build (e.g. the vehicle list).
            AppLog.w(logTag(), "$name: the screen isn't built (${e.message})")
        }
    }
}
