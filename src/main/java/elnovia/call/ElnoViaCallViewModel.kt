/*
 * Backs the call options sheet and records analytics for the contact-driver and contact-support
 * actions. initDriver must run first. It reads the current booking in a coroutine, stores the
 * driver's phone number and publishes a call-driver option only when that number is non-empty.
 * callDriver later reads the stored number. callDriver and callSupport follow the same sequence:
 * record a selected event, call an injected function that returns a UiState, record a succeeded
 * event for UiIdle or a failed event for UiError, then close through onClose.
 */
package elnovia.call

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.currentbooking.CurrentBookingSource
import app.result.UiState.UiError
import app.result.UiState.UiIdle
import app.result.UiState
import analytics.AnalyticsJourneyTracker
import app.ui2.getAppString
import ride.events.DriverOnTheWayToPickupContactDriverFailedEvent
import ride.events.DriverOnTheWayToPickupContactDriverSelectedEvent
import ride.events.DriverOnTheWayToPickupContactDriverSucceededEvent
import ride.events.DriverOnTheWayToPickupContactSupportFailedEvent
import ride.events.DriverOnTheWayToPickupContactSupportSelectedEvent
import ride.events.DriverOnTheWayToPickupContactSupportSucceededEvent
import message.MessageContent
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch

class ElnoViaCallViewModel(
    application: Application,
    private val rideRepository: CurrentBookingSource,
    private val tracker: AnalyticsJourneyTracker,
    private val supportPhoneProvider: () -> UiState,
    private val phoneValidator: (String) -> UiState,
    private val onClose: () -> Unit
) : BaseViewModel(application) {

    /**
     * Shared between initDriver and callDriver, and written only after the booking fetch finishes.
     * If callDriver runs before then, it finds null and records a failed event.
     */
    private var phoneNumber: String? = null

    val primaryDialog = MutableLiveData<MessageContent>()
    val driverOptionsDialog = MutableLiveData<MessageContent>()

    override fun requestDismiss2() {
        onClose()
    }

    // Offers the call-driver option only when the current booking has a driver phone number
    fun initDriver() {
        viewModelScope.launch {
            // Placed and not-placed bookings both supply the driver's phone, which may be null
            // when no driver is assigned. NoBooking always gives null.
            phoneNumber = when (val curBooking = rideRepository.fetchCurrentBooking()) {
                is bookingstatus.BookingStatus2.PlacedBooking -> curBooking.domainBooking.driver?.phone
                is bookingstatus.BookingStatus2.NotPlacedBooking -> curBooking.domainBooking.driver?.phone
                is bookingstatus.BookingStatus2.NoBooking -> null
            }
            // isNullOrEmpty treats an empty string like a missing number. For example, a phone of
            // "" posts null, and the screen shows no call-driver cell.
            val callDriverOption = if (phoneNumber.isNullOrEmpty()) null else MessageContent(
                title = getAppString(R.string.call_driver_option_input),
                onClick = ::callDriver
            )
            driverOptionsDialog.postValue(callDriverOption)
        }
    }

    fun callDriver() {
        trackAsync(tracker, DriverOnTheWayToPickupContactDriverSelectedEvent)
        // Only UiIdle and UiError record an outcome. Any other UiState records just the selected
        // event. A null number always counts as a failure.
        phoneNumber?.let { phone ->
            when (phoneValidator(phone)) {
                is UiIdle -> trackAsync(tracker, DriverOnTheWayToPickupContactDriverSucceededEvent)
                is UiError -> trackAsync(tracker, DriverOnTheWayToPickupContactDriverFailedEvent)
            }
        } ?: trackAsync(tracker, DriverOnTheWayToPickupContactDriverFailedEvent)

        // The sheet is dismissed whether the call succeeded or failed.
        requestDismiss2()
    }

    fun callSupport() {
        trackAsync(tracker, DriverOnTheWayToPickupContactSupportSelectedEvent)

        // supportPhoneProvider is called with no arguments, so its UiState alone decides which
        // outcome event is recorded.
        when (supportPhoneProvider()) {
            is UiIdle -> trackAsync(tracker, DriverOnTheWayToPickupContactSupportSucceededEvent)
            is UiError -> trackAsync(tracker, DriverOnTheWayToPickupContactSupportFailedEvent)
        }

        requestDismiss2()
    }

}
