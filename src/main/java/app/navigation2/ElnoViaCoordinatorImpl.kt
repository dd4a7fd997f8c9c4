package app.navigation2

import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.booking.ContentAction
import app.booking.domain.BookingStatus2
import app.booking.domain.BookingChecks
import app.booking.domain.BookingStatusChecks
import app.booking.domain.DomainBooking
import app.booking.domain.DomainWaitingType
import app.delay.DelayHelper
import app.error.AppError
import app.intent.PhoneLauncher
import app.intent.RideView
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import app.settings.SettingsHelper
import app.util.ColorUtils
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime

/**
 * Navigates between the ride tracking screens of the booking flow and opens
 * the related system screens (sharing, notification settings, store page).
 */
class ElnoViaCoordinatorImpl(
    private val settingsHelper: SettingsHelper,
    private val rideRepository: SessionProvider,
    private val delayHelper: DelayHelper,
    private val phoneDialer: PhoneLauncher,
    private val activityProvider: ActivityContextProvider,
    private val driverRepository: DateTimePicker,
    private val appStoreHelper: ServiceHolder,
) : RideView {

    override fun loadRide() {
        // The navigation runs on the UI thread because callers may invoke this from a background
        // thread. With no current activity, nothing happens. The isFragmentShowing guard makes
        // sure the action is only taken from the tracking screen, where this action id starts, so
        // a second call after the screen has left does nothing.
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    override fun loadDriver() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    override suspend fun checkQuote(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime> {
        return driverRepository.pickDate(start, end)
    }

    override suspend fun checkEstimate(time: ZonedDateTime?): Result<ZonedDateTime> {
        return driverRepository.pickTime(time)
    }

    override fun showStatus(status: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    override fun showNotice(message: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    /**
     * Opens the booking's payment authorization (goToPaymentAuthorization): the payment method id and
     * the client secret go to BookingPaymentAuthorizationFragmentArgs.
     * Unlike most methods here, this one has no isFragmentShowing guard. The action is attempted
     * from whatever destination the nav controller is currently on.
     */
    override fun showAlert(title: String, message: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                navigate(R.id.nav_graph_booking_booking_payment_authorization,
                    bundleOf("authorizationPaymentMethodId" to title, "authorizationClientSecret" to message))
            }
        }
    }

    /**
     * The share subject is the elnoVia_screen_share_subject string with fleetName filled in
     * by format. The url is sent as the plain-text body and is also used as the chooser title.
     * When there is no current activity, nothing is shared.
     */
    override fun goToShare(url: String, fleetName: String) {
        activityProvider.getCurrentActivity()?.let {
            val subject = it.applicationContext.getString(R.string.elnoVia_screen_share_subject).format(fleetName)

            val getShareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(android.content.Intent.EXTRA_TEXT, url)
                putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
                type = "text/plain"
            }

            val chooserDialog = Intent.createChooser(getShareIntent, url)
            ContextCompat.startActivity(it, chooserDialog, null)
        }
    }

    override fun showDriver(driver: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    override suspend fun onEvent(action: ContentAction) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    /** Opens the assigning driver screen's cancellation reasons (goToAssigningDriverCancellationReasons). */
    override fun showTip(tip: String?) =
        navigate(R.id.nav_graph_assigning_driver_action_cancellation_reasons, tip, "goToAssigningDriverCancellationReasons")

    /** The ride waits for the dispatch's confirmation: the pending ride tracking screen (updateElnoViaStep). */
    override fun showPlace(place: String?) = post(ElnoViaNavigationTask(this, 2), "goToPendingElnoVia")

    override fun loadEta(eta: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    override fun showCompleted() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    /** Opens the notification permission prompt (goToNotificationsPermissionPrompt). */
    override fun showReady() = post(BookingPickupNavRunnable(this, 0), "goToNotificationsPermissionPrompt")

    /** Closes the notification permission prompt when it is in front (dismissNotificationsPermissionPrompt). */
    fun dismissNotificationsPermissionPrompt() = post({
        findBookingNavController()?.run {
            if (currentDestination?.id == R.id.nav_graph_booking_notification_permission_dialog) popBackStack()
        }
    }, "dismissNotificationsPermissionPrompt")

    override fun showLoading() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    /** The ride is over: its rating (updateElnoViaStep). */
    override fun hideLoading() = goToRideRating()

    override fun resetRide() {
        activityProvider.getCurrentActivity()?.runOnUiThread { ->
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    if (isFragmentShowing(RideViewFragment::class.java.name)) {
                        navigate(R.id.action_bookingElnoViaFragment_to_bookingNewOrderFormFragment)
                    }
                }
            }
        }
    }

    override fun cancelRide() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    if (isFragmentShowing(RideViewFragment::class.java.name)) {
                        navigate(R.id.action_bookingElnoViaFragment_to_bookingCancelFragment)
                    }
                }
            }
        }
    }

    /**
     * Uses the support_phone_number resource as the number to dial. If there is no current
     * activity, or launch returns null, a UiError is returned instead.
     */
    override fun callSupport(): UiState {
        activityProvider.getCurrentActivity()?.getString(R.string.support_phone_number)?.let { driver ->
            val callDriver = phoneDialer.launch(driver)
            if (callDriver != null) {
                return callDriver
            }
        }
        return UiState.UiError(AppError("Failed to call support"))
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK and EXTRA_APP_PACKAGE open the system notification settings page for
     * this application id.
     */
    override fun showMap() {
        val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, settingsHelper.applicationId)

        activityProvider.getCurrentActivity()?.startActivity(settingsIntent)
    }

    override fun callDriver(driverPhoneNumber: String): UiState {
        return phoneDialer.launch(driverPhoneNumber)
    }

    /**
     * The navigation only happens after delayHelper.delay() completes. The current activity is
     * read after that delay, not before it.
     */
    override suspend fun end() {
        delayHelper.delay()
        post(BookingPickupNavRunnable(this, 1), "end")
        // The ride's flow is over: the booking screen sets up anew (its finished booking leaves the session).
        (activityProvider.getCurrentActivity() as? BookingActivity)?.run {
            runOnUiThread { ViewModelProvider(this)[PickupAddressViewModel::class.java].startOver(bookingViewModel) }
        }
    }

    /**
     * Behaves exactly like end(), including its delay.
     */
    override suspend fun awaitSearch() {
        end()
    }

    /**
     * Only a successful result is acted on, and a ResultError is ignored. The checks run in a
     * fixed order: cancelled first, then finished, then pending, then ASSIGNING_DRIVER. A booking
     * that matches more than one check is handled by the first branch that matches. The !! assumes
     * success always carries a non-null booking, and a null booking throws a NullPointerException
     * here.
     */
    override suspend fun updateElnoViaStep() {
        val result = rideRepository.getSessionState()
        when (result) {
            is Result.ResultSuccess<DomainBooking?> -> {
                // A cancelled ride leaves tracking for the pickup sheet.
                if (BookingStatusChecks.isCancelled(result.data!!)) {
                    // Back to the pickup sheet, unless the cancelled ride's reason sheet shows (it ends the flow itself).
                    post({
                        if (findBookingNavController()?.currentDestination?.id !in CANCELLATION_REASON_SHEETS) {
                            BookingPickupNavRunnable(this, 1).run()
                        }
                    }, "bookingCancelled")
                } else if (BookingStatusChecks.isFinished(result.data!!)) {
                    // The trip summary with its tip first (once a booking), then the rating (hideLoading).
                    val finishedId = result.data!!.bookingId
                    if (finishedId != null && finishedId != tipPostTripBookingId) {
                        tipPostTripBookingId = finishedId
                        goToTipPostTrip(finishedId)
                    } else if (!isFragmentShowing(DalleLorTripFragment::class.java.name)) {
                        hideLoading()
                    }
                } else if (BookingStatusChecks.isPending(result.data!!)) {
                    showPlace(null)
                } else if (BookingChecks.isRideActive(result.data!!)) {
                    // A driver has taken the ride: on the way, at the pickup or driving.
                    goToDriverDetails()
                } else if (result.data!!.status == BookingStatus2.DRIVER_NOT_FOUND) {
                    goToDriverNotFound()
                } else if (result.data!!.status == BookingStatus2.ASSIGNING_DRIVER) {
                    // A null waiting type is handled the same way as ASSIGNING_DRIVER_SHORT_WAIT.
                    // Every other waiting type leaves the screen as it is.
                    when (result.data!!.waitingType) {
                        null, DomainWaitingType.ASSIGNING_DRIVER_SHORT_WAIT -> {
                            hideStatus()
                        }
                        else -> {
                        }
                    }
                }
            }
            is Result.ResultError -> {
            }
        }
    }

    /**
     * The current activity is captured before the delay. As a result, the store page is opened
     * from that same activity even if it is no longer current when the delay finishes. The URL
     * becomes the details page with id set to appStoreHelper.getPackageId(), opened as the
     * launcher's StoreNavigator opens it (by the Play Store app or else the browser).
     */
    override suspend fun goToStore() {
        activityProvider.getCurrentActivity()?.let { currentActivity ->
            delayHelper.delay()
            val intent = Intent(Intent.ACTION_VIEW)
            val playUrl = Uri.parse("https://play.google.com/store/apps/details")
            intent.data = playUrl.buildUpon().apply {
                appendQueryParameter("id", appStoreHelper.getPackageId())
            }.build()
            currentActivity.startActivity(intent)
        }
    }

    /**
     * A short wait for a driver: the assigning driver screen (updateElnoViaStep), unless it shows already (each poll
     * comes here: navigating again would make a new screen that polls at once, again and again).
     */
    override fun hideStatus() {
        val assigning = com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment::class.java
        if (!isFragmentShowing(assigning.name)) goToAssigningDriver()
    }

    override fun hideRoute() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    /**
     * Navigates only while the tracking fragment is showing, where this action id starts.
     */
    override fun clearSearch() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findBookingNavController()?.run {
                if (isFragmentShowing(RideViewFragment::class.java.name)) {
                    navigate(R.id.action_bookingElnoViaFragment_to_bookingRideConfirmedFragment)
                }
            }
        }
    }

    override fun goToCall() = post(ElnoViaNavigationTask(this, 3), "goToCall")

    /** The call sheet closes itself: it leaves the back stack. */
    override fun onCallDismissed() = post({ findBookingNavController()?.popBackStack() }, "onCallDismissed")

    override fun goToDriverDetailsCustomCancellationReason(bookingId: String?) =
        navigate(R.id.nav_graph_driver_details_action_custom_cancellation_reason, bookingId, "goToDriverDetailsCustomCancellationReason")

    override suspend fun goToDriverDetailsCancellationReasons(bookingId: String?) =
        navigate(R.id.nav_graph_driver_details_action_cancellation_reasons, bookingId, "goToDriverDetailsCancellationReasons")

    override fun goToWaitingConfirmationCustomCancellationReason(bookingId: String?) =
        navigate(R.id.nav_graph_waiting_confirmation_action_custom_cancellation_reason, bookingId, "goToWaitingConfirmationCustomCancellationReason")

    /** The assigning driver reason list's OTHER option: its custom reason sheet for the booking. */
    fun goToAssigningDriverCustomCancellationReason(bookingId: String?) = if (bookingId != null) {
        post(DalleLorTripNavRunnable(this, bookingId, 1), "goToAssigningDriverCustomCancellationReason")
    } else {
        navigate(R.id.nav_graph_assigning_driver_action_custom_cancellation_reason, null, "goToAssigningDriverCustomCancellationReason")
    }

    /** The finished booking whose trip summary (post-trip tip) has been opened: the next finished step is its rating. */
    private var tipPostTripBookingId: String? = null

    /** The post-trip tip screen is done (closed, or the tip paid): the ride's rating follows. */
    fun onTipPostTripDone() = goToRideRating()

    /** The tip after the ride for booking [bookingId] (once: not again while it shows). */
    fun goToTipPostTrip(bookingId: String) = post(DalleLorTripNavRunnable(this, bookingId, 0), "goToTipPostTrip")

    override fun goToSetTip() = post(ElnoViaNavigationTask(this, 0), "goToSetTip")

    /** The tip sheet closes itself: it leaves the back stack. */
    override fun onSetTipDismissed() = post({ findBookingNavController()?.popBackStack() }, "onSetTipDismissed")

    fun goToAssigningDriver() = post(ElnoViaNavRunnable(this, 0), "goToAssigningDriver")

    /**
     * The booking still waiting for its confirmation (the pending screen) was cancelled: the waiting confirmation
     * screen's cancellation reasons for it (goToWaitingConfirmationCancellationReasons).
     */
    fun bookingCancelled(bookingId: String) =
        navigate(R.id.nav_graph_waiting_confirmation_action_cancellation_reasons, bookingId, "bookingCancelled")

    /** The driver details (once: a ride screen polling the booking asks again on every change). */
    fun goToDriverDetails() = post(ElnoViaNavRunnable(this, 2), "goToDriverDetails")

    /** The dispatch found no driver for the ride. */
    fun goToDriverNotFound() = post(DriverNotFoundNavRunnable(this, 0), "goToDriverNotFound")

    fun goToRideRating() = post(RatingNavRunnable(this, 0), "goToRideRating")

    fun goToStoreRatingPrompt() = post(RatingNavRunnable(this, 1), "goToStoreRatingPrompt")

    /**
     * Opens a ride tracking step of the booking graph on the UI thread, with the booking id (when
     * given) under "bookingId"; a step whose screen the graph doesn't hold yet is logged
     * ([NavigationStep]).
     */
    private fun navigate(actionId: Int, bookingId: String?, name: String) = post({
        val arguments = bookingId?.let { Bundle().apply { putString("bookingId", it) } }
        findBookingNavController()?.navigate(actionId, arguments)
    }, name)

    private fun post(step: Runnable, name: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(object : NavigationStep(step, name) {})
    }

    /**
     * Returns null instead of throwing when there is no current activity or the lookup by
     * activity_booking_nav_host fails. The lookup's IllegalArgumentException and
     * IllegalStateException are caught, so every caller can simply skip navigation with ?.run.
     */
    fun findBookingNavController(): NavController? {
        val result = try {
            activityProvider.getCurrentActivity()?.let {
                ColorUtils.findNavController(
                    it,
                    R.id.activity_booking_nav_host
                )
            }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
        return result
    }

    /**
     * Returns true only when a fragment of exactly this class name is a child of the first
     * fragment in the activity's support fragment manager. With no current activity, or no
     * top-level fragments, the chain ends in null, index falls back to -1, and the result is
     * false. Subclasses do not match, since the class names are compared for equality.
     */
    private companion object {
        /** The cancellation reason sheets of the ride screens (lists and custom reasons). */
        val CANCELLATION_REASON_SHEETS = setOf(
            R.id.nav_graph_waiting_confirmation_cancellation_reasons, R.id.nav_graph_waiting_confirmation_custom_cancellation_reason,
            R.id.nav_graph_assigning_driver_cancellation_reasons, R.id.nav_graph_assigning_driver_custom_cancellation_reason,
            R.id.nav_graph_driver_details_cancellation_reasons, R.id.nav_graph_driver_details_custom_cancellation_reason,
        )
    }

    fun isFragmentShowing(name: String): Boolean {
        // Looks for the fragment class among the children of the first top-level fragment.
        val index = this.activityProvider.getCurrentActivity()?.supportFragmentManager
            ?.takeIf { it.fragments.isNotEmpty() }
            ?.fragments?.get(0)?.childFragmentManager?.fragments
            ?.indexOfFirst { it::class.java.name == name } ?: -1
        return index != -1
    }
}
