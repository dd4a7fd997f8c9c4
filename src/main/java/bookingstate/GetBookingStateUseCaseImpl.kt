/*
 * Picks the booking the booking screen shows and finds the trip under way. Both rest on
 * getBookingsInProgress; getBookingState falls back to the in-memory session only when that read
 * fails or finds nothing under way.
 */
package bookingstate

import app.booking.domain.ActiveSession
import app.booking.domain.DomainBooking
import app.booking.domain.DomainScheduleType
import app.booking.mapper.toDomainBooking
import app.error.AppError
import app.result.Result
import app.session.SessionProvider
import booking.datasource.ManageBookingNetworkDataSource
import bookingmodel.isInProgress
import result.Resource
import state.BookingState

/**
 * Reads the bookings under way from the backend's active bookings (leaving out those booked ahead)
 * and the booking being made from the in-memory booking session. A booking under way wins over
 * the one being made.
 */
class GetBookingStateUseCaseImpl(
    private val activeBookingsSource: ManageBookingNetworkDataSource,
    private val sessionProvider: SessionProvider,
) : GetBookingStateUseCase {

    /**
     * A failed read (null) and an empty list both fall through to the session; with two bookings
     * under way, only the first is shown.
     */
    override suspend fun getBookingState(): BookingState {
        getBookingsInProgress()?.firstOrNull()?.let { return BookingState.Active(it) }
        val session = sessionProvider.getSessionState()
        if (session is Result.ResultSuccess) {
            val booking = session.data
            return if (booking.isInProgress()) BookingState.Active(booking) else BookingState.Draft(booking)
        }
        return BookingState.None
    }

    /**
     * Bookings with a null or blank id are dropped before mapping; an empty list is a successful
     * read, and only a failed request gives null.
     */
    override suspend fun getBookingsInProgress(): List<DomainBooking>? =
        when (val result = activeBookingsSource.getActiveBookings(null)) {
            is Result.ResultSuccess -> result.data
                .filter { !it.id.isNullOrBlank() }
                .map { it.toDomainBooking() }
                .filter { it.scheduleType != DomainScheduleType.PREBOOKING && it.isInProgress() }
            is Result.ResultError -> null
        }

    override suspend fun getActiveTrip(): Resource<ActiveSession?> {
        val bookings = getBookingsInProgress() ?: return Resource.Error(AppError("Bookings in progress could not be read"))
        // The first booking under way that has a trip supplies it; no such booking gives
        // Success(null), not an error.
        return Resource.Success(bookings.firstNotNullOfOrNull { it.googleFleetEngine })
    }
}
