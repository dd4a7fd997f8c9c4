package bookingrepository

import app.booking.domain.DomainBooking
import app.booking.domain.DomainScheduleType
import app.booking.mapper.toDomainBooking
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import booking.datasource.ManageBookingNetworkDataSource

/**
 * The current booking, kept in memory for the running app: the booking being made until it is
 * placed, then the placed booking being followed. Clearing or refreshing the session forgets it.
 * The passenger's bookings booked ahead come from the backend's active bookings.
 */
class BookingRepositoryImpl(
    private val activeBookingsSource: ManageBookingNetworkDataSource,
) : SessionProvider, BookingConfirmationService, bookingdata.BookingRepository {

    @Volatile
    private var current: DomainBooking? = null

    /** The placed booking the session held when it was last cleared (a ride over stays rateable). */
    @Volatile
    var lastPlaced: DomainBooking? = null
        private set

    override fun createSession(domainBooking: DomainBooking): UiState {
        current = domainBooking
        return UiState.UiIdle
    }

    override fun getSessionState(): Result<DomainBooking> =
        current?.let { Result.ResultSuccess(it) } ?: Result.ResultError(AppError("No current booking."))

    override fun clearSession(): UiState {
        current?.takeIf { it.bookingId != null }?.let { lastPlaced = it }
        current = null
        return UiState.UiIdle
    }

    override fun refreshSession(): UiState = clearSession()

    override suspend fun confirmBooking(booking: DomainBooking): UiState = createSession(booking)

    override suspend fun saveBooking(booking: DomainBooking): UiState = createSession(booking)

    override suspend fun getUpcomingBookings(): List<DomainBooking>? =
        when (val result = activeBookingsSource.getActiveBookings(null)) {
            is Result.ResultSuccess -> result.data
                .filter { !it.id.isNullOrBlank() }
                .map { it.toDomainBooking() }
                .filter { it.scheduleType == DomainScheduleType.PREBOOKING }
            is Result.ResultError -> null
        }
}
