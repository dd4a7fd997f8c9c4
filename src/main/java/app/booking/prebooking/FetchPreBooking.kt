/*
 * Loads the current booking. A placed booking becomes the edited booking and drives the flight,
 * vehicle offer and fare refreshes. Any other status posts an error dialog that carries
 * requestDismiss.
 */
package app.booking.prebooking

import bookingstatus.BookingStatus2.PlacedBooking
import app.dialogs.GenericDialogErrorEvent
import app.core.OneShotEvent

suspend fun EditPrebookingViewModel.fetchPreBooking() {
    when (val bookingStatus = currentBookingSource.fetchCurrentBooking()) {
        is PlacedBooking -> {
            // savedBooking keeps the first fetched copy, while later fetches replace only booking.
            if (savedBooking == null) {
                savedBooking = bookingStatus.domainBooking
            }
            booking = bookingStatus.domainBooking
            updateFlightInfo()
            refreshVehicleOffers()
            refreshFareBanner(bookingStatus.domainBooking)
            setDefaults(0)
        }
        else -> {
            messageEvent.postValue(
                OneShotEvent(
                    GenericDialogErrorEvent(
                        ::requestDismiss
                    )
                )
            )
        }
    }
}
