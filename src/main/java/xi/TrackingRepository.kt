package xi

import app.currentbooking.CurrentBookingSource
import app.result.Result
import bookingstatus.BookingStatus2
import flight.FlightInfo

/** The flight details of the booking being put together (its flightInfo; null when none is set). */
class TrackingRepository(private val currentBooking: CurrentBookingSource) {

    /** The current booking's flight, or an error when there is no booking. */
    suspend fun getFlightInfo(): Result<FlightInfo?> = when (val status = currentBooking.fetchCurrentBooking()) {
        is BookingStatus2.NotPlacedBooking -> Result.ResultSuccess(status.domainBooking.flightInfo)
        is BookingStatus2.PlacedBooking -> Result.ResultSuccess(status.domainBooking.flightInfo)
        BookingStatus2.NoBooking -> Result.ResultError()
    }
}
