/*
 * Turns each MainView callback into a navigation step, posted to the current activity's UI thread
 * either as a selector runnable or as a lambda. The runnables receive this coordinator and call
 * back into getNavController, which looks up the booking nav host's controller on every call. When
 * there is no current activity, a callback does nothing. The suspend callbacks first read or clear
 * the session through the session provider and only then post their navigation. showState alone
 * skips navigation and hands its parameters to the dispatcher.
 */
package app.navigation2

import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.booking.ContentAction
import app.booking.domain.DomainBooking
import app.intent.ActivityFlowNavigator
import app.intent.FlowNavigator
import app.intent.MainView
import app.result.Result
import app.session.SessionProvider
import utils.ColorUtils
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R
import dispatch.ActionDispatcher
import m3.ValueRunnable
import n7.PairingRunnable
import androidx.core.os.bundleOf
import androidx.navigation.NavController as NavigationController

class PairingCoordinatorImpl(
    val activityProvider: ActivityContextProvider,
    val pairingUseCase: SessionProvider,
    navigatorHelper: ActivityFlowNavigator,
    val paymentHandler: ActionDispatcher
): MainView {

    /**
     * Keeps the constructor's navigator but exposes it only as the wider FlowNavigator type.
     */
    val navigatorHelper: FlowNavigator = navigatorHelper

    override suspend fun onEvent(event: ContentAction) {
        // The event itself is never read, so every event leads to the same step.
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavRunnable(this, 2))
    }

    override fun showEmpty() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingInfoNavRunnable(this, 0))
    }

    override fun showPairing(pairingInfo: DomainPairingInfo, pairingIntentId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingRunnable(2, pairingInfo, pairingIntentId, this))
    }

    override fun showFavourite(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ValueRunnable(5, favourite, this))
    }

    override fun showCard(card: DomainCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ValueRunnable(6, card, this))
    }

    override fun showState(params: ContentAction.CreateFavourite?) {
        // Runs on the caller's thread and passes the parameters, null included, straight to the
        // dispatcher.
        paymentHandler.dispatch(params)
    }

    override fun showProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingInfoNavRunnable(this, 1))
    }

    override fun hideProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PlayStoreRatingNavRunnable(this, 0))
    }

    override fun hideKeyboard() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavRunnable(this, 3))
    }

    override fun reload() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingDestinationNavRunnable(this, 2))
    }

    override fun clearForm() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingDestinationNavRunnable(this, 1))
    }

    override fun showMessage(title: String, message: String) {
        // The paired booking's payment authorization (payment method id, client secret) opens here,
        // not through a selector runnable; its ends come back to this coordinator.
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_pairing_payment_authorization,
                bundleOf("authorizationPaymentMethodId" to title, "authorizationClientSecret" to message))
        }
    }

    override fun clearSelection() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingFinalizationNavRunnable(this, 1))
    }

    override fun finishScreen() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingFinalizationNavRunnable(this, 0))
    }

    override fun refreshTitle() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavRunnable(this, 0))
    }

    /**
     * Returns null when there is no current activity or when the lookup throws either exception
     * caught here, so every caller must accept a null controller.
     */
    fun getNavController(): NavigationController? {
        activityProvider.getCurrentActivity()?.let { activity ->
            try {
                return ColorUtils.findNavController(
                    activity, R.id.activity_booking_nav_host
                )
            } catch (e: IllegalArgumentException) {
                // The nav host can't be resolved from the current activity
            } catch (e: IllegalStateException) {
            }
        }

        return null
    }

    override suspend fun onBookingConfirmed() {
        when (val result = pairingUseCase.getSessionState()) {
            is Result.ResultSuccess -> {
                // The data must be a DomainBooking or the cast throws. When a vehicle is assigned,
                // the pairing destination step runs instead of going back to pickup.
                if ((result.data as DomainBooking).vehicle != null) {
                    // runOnUiThread returns Unit, so the let returns whenever an activity was
                    // present. Control reaches the pickup step only without one, and that step
                    // then also finds no activity.
                    activityProvider.getCurrentActivity()
                        ?.runOnUiThread(PairingDestinationNavRunnable(this, 0))
                        ?.let { return }
                }
                activityProvider.getCurrentActivity()?.runOnUiThread(
                    BookingNavRunnable(this, 1)
                )
            }

            is Result.ResultError -> {
            }
        }
    }

    override suspend fun onDismissFinalization() {
        // Clears the session and waits for it to finish before posting the navigation, so the next
        // step runs with the session already gone.
        pairingUseCase.clearSession()
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingInfoNavRunnable(this, 2))
    }

    override suspend fun onPaymentAuthorizationDismissed() {
        pairingUseCase.clearSession()
        activityProvider.getCurrentActivity()?.runOnUiThread(PlayStoreRatingNavRunnable(this, 1))
    }

    /** The card actions sheet closed: it leaves the back stack, back to the payment method list. */
    override fun onCreditCardActionsDismissed() {
        // Pops one entry from whichever controller getNavController finds when the lambda runs on
        // the UI thread.
        activityProvider.getCurrentActivity()?.runOnUiThread { getNavController()?.popBackStack() }
    }
}
