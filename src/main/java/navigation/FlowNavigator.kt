/*
 * Starts the booking flow through the injected launcher. It chooses one of two routes and puts the
 * optional navigation params into a Bundle. A PaymentException from the launcher is logged and not
 * rethrown.
 */
package navigation

import android.os.Bundle
import app.error.PaymentException
import extensions.logTag
import app.intent.Flow
import app.intent.FlowNavigator as FlowLauncher
import logging.AppLog
import app.booking.ContentAction as NavigationParams
import app.core.ActivityRoutes

class FlowNavigator(
    private val navigator: FlowLauncher
) {

    fun openFlow(reset: Boolean = false, params: NavigationParams? = null) {
        launchFlow(
            if (reset) {
                ActivityRoutes.bookingRoute
            } else {
                ActivityRoutes.bookingAltRoute
            },
            params = params
        )
    }

    fun launchFlow(flow: Flow, params: NavigationParams?) {
        try {
            navigator.open(
                flow,
                Bundle().apply {
                    // Without params, an empty Bundle is passed and the key is absent.
                    params?.let {
                        putParcelable("EXTRA_NAVIGATION_PARAMS", it)
                    }
                }
            )
        } catch (e: PaymentException) {
            AppLog.error(logTag(), "Flow unavailable", e)
        }
    }
}
