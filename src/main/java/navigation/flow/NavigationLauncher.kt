/*
 * Opens either the login route or the authenticated login route through the flow navigator,
 * passing any content action in a bundle. If the navigator throws PaymentException, the error is
 * logged and nothing is rethrown.
 */
package navigation.flow

import android.os.Bundle
import app.booking.ContentAction
import app.core.ActivityRoutes
import app.error.PaymentException
import app.intent.ActivityFlowNavigator
import app.intent.Flow
import app.intent.FlowNavigator
import logging.AppLog
import extensions.logTag

class NavigationLauncher(
    navigator: ActivityFlowNavigator,
) {
    private val navigator: FlowNavigator = navigator

    fun openFlow(
        isLogin: Boolean,
        params: ContentAction?,
    ) {
        // When isLogin is true the plain login route is chosen; when it is false, the
        // authenticated route is chosen.
        val route: Flow =
            if (isLogin) ActivityRoutes.loginRoute else ActivityRoutes.loginAuthenticatedRoute
        try {
            val flowParams = Bundle().apply {
                params?.let {
                    // A null action leaves the bundle empty, so the extra is absent and not set to
                    // null.
                    putParcelable("EXTRA_NAVIGATION_PARAMS", it)
                }
            }
            navigator.open(route, flowParams)
        } catch (ex: PaymentException) {
            AppLog.error(
                tag = logTag(this),
                message = "Flow unavailable",
                throwable = ex
            )
        }
    }
}
