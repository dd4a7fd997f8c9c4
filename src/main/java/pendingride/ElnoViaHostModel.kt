package pendingride

import androidx.lifecycle.viewModelScope
import booking.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.BookingState

/**
 * The booking screen's view model (the host activity's) as the ride tracking screens see it: they
 * tell it when their booking changed, and it redraws the map (route, pickup and destination
 * markers, the driver) for the booking in progress.
 */
class ElnoViaHostModel(private val host: BookingViewModel) {

    /** The tracked booking moved on: the pickup stops following the device location. */
    fun onBookingStopped() {
        host.stopRefreshCurrentLocationJob()
    }

    /**
     * A ride screen shows a new booking value: the drawing stops following the device location
     * before [refresh] draws the booking again (assigning driver and driver details screens).
     */
    fun reset() {
        host.stopRefreshCurrentLocationJob()
    }

    /**
     * Starts the journey sharing of the ride in progress on [activity]'s map (once; the booking
     * screen's model keeps whether it started), then redraws the map so the shared trip shows.
     */
    val isJourneySharingStarted: Boolean get() = host.isJourneySharingStarted

    fun startJourneySharing(activity: com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity) {
        host.viewModelScope.launch {
            host.startJourneySharing(activity)
            refresh()
        }
    }

    /** Reads the booking in progress and redraws the map for it, without moving the camera. */
    fun refresh() {
        host.viewModelScope.launch(Dispatchers.IO) {
            val state = host.bookingStateUseCase.getBookingState()
            if (state is BookingState.Active) {
                withContext(Dispatchers.Main) {
                    host.updateBookingUi(state.booking)
                }
            }
        }
    }
}
