package rk

import app.currentbooking.CurrentBookingSource
import app.result.UiState
import bookingrepository.BookingConfirmationService
import bookingstatus.BookingStatus2
import flight.FlightInfo

/** Puts the flight details the passenger entered on the booking being put together. */
interface Navigation {
    suspend fun send(flightInfo: FlightInfo?): UiState
}

/**
 * [Navigation] over the in-memory booking: the flight (null clears it) goes on the booking not yet
 * placed, which is stored again; a placed booking or no booking gives an error.
 */
class NavigationImpl(
    private val currentBooking: CurrentBookingSource,
    private val sender: BookingConfirmationService,
) : Navigation {
    override suspend fun send(flightInfo: FlightInfo?): UiState = when (val status = currentBooking.fetchCurrentBooking()) {
        is BookingStatus2.NotPlacedBooking -> sender.submit(status.domainBooking.apply { this.flightInfo = flightInfo })
        is BookingStatus2.PlacedBooking, BookingStatus2.NoBooking -> UiState.UiError(null)
    }
}
