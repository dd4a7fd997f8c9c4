/*
 * Booking and delivery coordinator that turns view callbacks into navigation on the booking
 * activity's nav host. Nearly every method looks up the current activity, does nothing if there is
 * none, and posts its work to the UI thread, where getNavHostController is resolved when the work
 * runs and a null controller silently skips the step. Session state comes from the
 * SessionProvider, date and time choices go to the picker, and the add-card route opens through
 * the flow navigator.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.core.os.bundleOf
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.di4.NavGraphBookingActionFavouriteActions
import app.di4.NavGraphDeliveryPaymentMethodsActionCreditCardActions
import app.booking.ContentAction
import app.booking.domain.BookingStatus2
import app.core.ActivityRoutes
import app.dialogs.Dialogs
import app.intent.ActivityFlowNavigator
import app.intent.FlowNavigator
import app.intent.ReservationView
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.session.SessionProvider
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime

class PlaceDeliveryCoordinatorImpl(
    private val activityProvider: ActivityContextProvider,
    private val bookingRepository: SessionProvider,
    flowNavigator: ActivityFlowNavigator,
    private val dialogs: Dialogs,
    timeProvider: DateTimePickerImpl
) : ReservationView {

    /**
     * The constructor arguments are kept under their interface types, FlowNavigator and
     * DateTimePicker.
     */
    private val flowNavigator: FlowNavigator = flowNavigator
    private val timeProvider: DateTimePicker = timeProvider

    override fun resetState() {
        // Returns the booking stack to the pickup address and keeps that destination itself,
        // because inclusive is false.
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false) }
        }
    }

    /**
     * Looks up the controller of the activity_booking_nav_host view in the current activity.
     * Either lookup exception means there is no controller, so null is returned and the callers'
     * safe calls skip navigation.
     */
    fun getNavHostController(): NavController? {

        return activityProvider.getCurrentActivity()?.let { activity ->
            try {
                return@let activity.findNavController(R.id.activity_booking_nav_host)
            } catch (iae: IllegalArgumentException) {
                // no nav controller available, fall through to null
            } catch (ise: IllegalStateException) {
                // no nav controller available, fall through to null
            }
            return@let null;
        }
    }

    /**
     * Treats the activity's first fragment as the nav host and compares the class name of its last
     * child, so with children [A, B] only B counts. Returns false when there is no activity or no
     * fragment.
     */
    fun isFragmentShowing(fragmentName: String): Boolean {
        val fragmentManager =
            activityProvider.getCurrentActivity()?.supportFragmentManager
        val fragments = fragmentManager?.let { it.fragments } ?: return false
        if (fragments.isNotEmpty()) {
            val navHostFragment =
                fragments[0]
            navHostFragment?.let {
                // If the nav host has no children yet, no fragment is showing, so the answer is
                // false.
                val childrenSize = it.childFragmentManager.fragments.size
                if (childrenSize == 0) return false
                return it.childFragmentManager.fragments[childrenSize - 1].javaClass.name == fragmentName
            }
        }
        return false
    }

    /**
     * Chooses the next screen from the session state; an error result leaves navigation unchanged.
     */
    override suspend fun onDeliveryConfirmed() {
        val result = bookingRepository.getSessionState()
        when (result) {
            is ResultError -> {
                // Do nothing.
            }
            is ResultSuccess -> {
                val booking = result.data
                // Upcoming bookings go to pre-booking confirmation. Any other booking shows driver
                // details when it has a vehicle and the assigning-driver screen when it has none.
                if (booking.status == BookingStatus2.UPCOMING_BOOKING) {
                    activityProvider.getCurrentActivity()?.let { activity ->
                        activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_booking_action_pre_booking_confirmation) }
                    }
                } else {
                    booking.vehicle?.let {
                        activityProvider.getCurrentActivity()?.let { activity ->
                            activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_ride_tracking_action_driver_details) }
                        }
                    } ?: run {
                        activityProvider.getCurrentActivity()?.let { activity ->
                            activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_ride_tracking_action_assigning_driver) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The favourite reaches its destination through a NavGraphBookingActionFavouriteActions built
     * from it.
     */
    override fun markFavourite(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.navigate(NavGraphBookingActionFavouriteActions(favourite)) }
        }
    }

    /**
     * Dialogs are shown directly, with no activity lookup and no UI-thread post.
     */
    override fun showState(params: ContentAction.CreateFavourite?) {
        dialogs.showState(params)
    }

    /**
     * The back-stack pop is posted to the UI thread, while the add-card flow is opened right away
     * on the calling thread.
     */
    override fun showSpinner() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack() }
        }
        flowNavigator.open(ActivityRoutes.addCardRoute, null)
    }

    /**
     * Pops one back-stack entry; showNoNetwork, hideRetry, showSuccess and showCancelled do the
     * same.
     */
    override fun hideSpinner() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack() }
        }
    }

    /**
     * refresh, showRetry, showIdle and clearAll each open one fixed delivery destination with no
     * arguments.
     */
    override fun refresh() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_delivery_action_search_delivery_pickup_address) }
        }
    }

    override fun showRetry() {

        activityProvider.getCurrentActivity()?.let {activity ->
            activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_delivery_action_payment_selector) }
        }
    }

    override fun showNoNetwork() {
        activityProvider.getCurrentActivity()?.let {activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack() }
        }
    }

    override fun hideRetry() {

        activityProvider.getCurrentActivity()?.let {activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack() }
        }
    }

    override fun showIdle() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_delivery_action_date_selector) }
        }
    }

    override fun clearAll() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_delivery_action_search_delivery_destination_address) }
        }
    }

    /**
     * The event is not read, so any event opens the order form.
     */
    override suspend fun onEvent(event: ContentAction) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_delivery_action_order_form) }
        }
    }

    override fun showSuccess() {

        activityProvider.getCurrentActivity()?.let {activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack() }
        }
    }

    override fun showCancelled() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack() }
        }

    }

    /**
     * Both time checks hand their arguments to the date-time picker and return its Result
     * unchanged.
     */
    override suspend fun checkTime(time: ZonedDateTime?): Result<ZonedDateTime> {
        return timeProvider.pickTime(time)
    }

    override suspend fun checkWindow(from: ZonedDateTime?, to: ZonedDateTime?): Result<ZonedDateTime> {
        return timeProvider.pickDate(from, to)
    }

    override suspend fun onDeliveryOrderDismissed() {
        // The session is cleared first. The pop back to the pickup address is then posted to the
        // UI thread and keeps that destination.
        bookingRepository.clearSession()
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false) }
        }
    }

    override suspend fun onPaymentAuthorizationDismissed() {
        // Clears the session, then posts a single back-stack pop.
        bookingRepository.clearSession()
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack() }
        }
    }

    /**
     * The card is handed to its destination through the actions object built from it.
     */
    override fun showCardInfo(card: DomainCard) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.navigate(NavGraphDeliveryPaymentMethodsActionCreditCardActions(card)) }
        }
    }

    override fun showToast(title: String, message: String) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.navigate(R.id.nav_graph_booking_delivery_payment_authorization,
                bundleOf("authorizationPaymentMethodId" to title, "authorizationClientSecret" to message)) }
        }
    }

    /** The card actions sheet closed: it leaves the back stack, back to the payment method list. */
    override fun onCreditCardActionsDismissed() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { getNavHostController()?.popBackStack() }
        }
    }
}
