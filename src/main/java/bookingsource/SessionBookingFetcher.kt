package bookingsource

import app.booking5.BookingRepository
import app.result.Result
import app.session.SessionProvider
import bookingstatus.BookingStatus2
import java.util.Locale

/**
 * Fetches the session's booking fresh from the backend, so each poll sees the ride's current
 * status: a booking with an id is placed (re-read by id), one without is still a draft, and no
 * session booking or a failed read is no booking (the ride screens then keep what they have).
 */
class SessionBookingFetcher(
    private val sessionProvider: SessionProvider,
    private val bookingRepository: BookingRepository,
) : BookingFetcher {
    override suspend fun fetch(): BookingStatus2 {
        val session = sessionProvider.getSessionState()
        val booking = (session as? Result.ResultSuccess)?.data ?: return BookingStatus2.NoBooking
        val bookingId = booking.bookingId ?: return BookingStatus2.NotPlacedBooking(booking)
        return when (val result = bookingRepository.getBookingById(bookingId, Locale.getDefault().language)) {
            is Result.ResultSuccess -> {
                // The session follows the placed booking, so the ride coordinator's next step
                // (updateElnoViaStep, which reads the session) sees the ride's current status.
                sessionProvider.createSession(result.data)
                BookingStatus2.PlacedBooking(result.data)
            }
            else -> BookingStatus2.NoBooking
        }
    }
}
