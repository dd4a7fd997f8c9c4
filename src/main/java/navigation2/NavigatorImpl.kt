/*
 * Maps each menu action to an activity route and opens it. Most actions go through the shared flow
 * router, two go through separately injected flow holders, and phone calls and URLs use their own
 * launchers. Each flow opening catches PaymentException and only logs it, so the caller never sees
 * that exception. The screen shown is set by the route constant each method passes, not by the
 * method's name.
 */
package navigation2

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.core.ActivityRoutes
import app.di2.DependencyHolder
import app.error.PaymentException
import app.handle.ServiceHandle
import app.intent.ActivityFlowNavigator
import app.intent.Flow
import app.intent.FlowNavigator
import app.intent.PhoneLauncher
import app.intent.UrlNavigator
import app.intent.UrlNavigatorHost
import app.navigation2.PhoneDialerImpl
import fi.taksitampere.mobile.R
import logging.AppLog
import util.logTag

class NavigatorImpl(
    context: Application,
    router: ActivityFlowNavigator,
    phoneDialer: PhoneDialerImpl,
    private val supportFlow: DependencyHolder,
    private val accountFlow: ServiceHandle,
    urlOpener: UrlNavigatorHost
) : Navigator {

    /**
     * The constructor takes concrete types, and these fields keep only the interfaces the class
     * calls.
     */
    private val context: Context = context
    private val router: FlowNavigator = router
    private val phoneDialer: PhoneLauncher = phoneDialer
    private val urlOpener: UrlNavigator = urlOpener

    override fun openDashboard() {
        openRoute(ActivityRoutes.profileRoute)
    }

    override fun openBookings() {
        openRoute(ActivityRoutes.managePaymentMethodsRoute)
    }

    override fun openPayments() {
        openRoute(ActivityRoutes.questionsRoute)
    }

    override fun openProfile() {
        openRoute(ActivityRoutes.tipsRoute)
    }

    override fun openHelp() {
        // An unavailable flow is only logged
        try {
            // Help bypasses the shared router and opens the history route through supportFlow's
            // repository, with null extras.
            supportFlow.repository.open(ActivityRoutes.historyRoute, null)
        } catch (e: PaymentException) {
            // Logs under supportFlow's tag rather than this class's tag.
            AppLog.error(supportFlow.logTag(), "Flow unavailable", e)
        }
    }

    override fun openHistory() {
        openRoute(ActivityRoutes.aboutRoute)
    }

    // The menu's Favourites item: the passenger's favourites settings are the manage-favourites flow.
    override fun openSettings() {
        openRoute(ActivityRoutes.manageFavouritesRoute)
    }

    override fun openAccount() {
        // An unavailable flow is only logged
        try {
            // Unlike the router paths, this call passes an empty Bundle instead of null.
            accountFlow.handle.open(ActivityRoutes.manageCouponsRoute, Bundle())
        } catch (e: PaymentException) {
            AppLog.error(accountFlow.logTag(), "Flow unavailable", e)
        }
    }

    override fun callSupport() {
        // The number is resolved from string resources through the application context each time
        // the method is called.
        val number = context.getString(R.string.support_phone_number)
        phoneDialer.launch(number)
    }

    override fun openUrl(url: String) {
        // The URL is forwarded as given, with no checks in this class.
        urlOpener.open(url)
    }

    /**
     * Opens route through the router; a flow that is not available is only logged, as for the
     * help and account flows.
     */
    private fun openRoute(route: Flow) {
        try {
            // Router calls always pass null extras.
            router.open(route, null)
        } catch (e: PaymentException) {
            // Logs under this class's own tag.
            AppLog.error(logTag(), "Flow unavailable", e)
        }
    }
}
