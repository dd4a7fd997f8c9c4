package ridestatus

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainWaitingType
import app.booking5.BookingRepository
import app.error.AppError
import app.result.Result
import app.session.SessionProvider
import java.util.Locale

/**
 * Reads the session booking again from the backend and answers where dispatch stands with it:
 * WAITING_ASSIGNMENT once dispatch looks for a driver for the confirmed booking (the assigning
 * driver screen follows the pending one), else the booking's own waiting type: awaiting its
 * confirmation (a long wait, WAITING_CONFIRMATION_LONG_WAIT, or the payment/booking confirmation),
 * the pending screen stays; past that (no driver found, cancelled), the ride's next step decides.
 */
class RideStatusUseCase(
    private val sessionProvider: SessionProvider,
    private val bookingRepository: BookingRepository,
) {
    suspend operator fun invoke(): Result<DomainWaitingType?> {
        val session = sessionProvider.getSessionState()
        val bookingId = (session as? Result.ResultSuccess)?.data?.bookingId
            ?: return Result.ResultError(AppError("Missing booking"))
        return when (val result = bookingRepository.getBookingById(bookingId, Locale.getDefault().language)) {
            is Result.ResultSuccess -> Result.ResultSuccess(
                if (result.data.status == BookingStatus2.ASSIGNING_DRIVER &&
                    result.data.waitingType != DomainWaitingType.WAITING_CONFIRMATION_LONG_WAIT
                ) DomainWaitingType.WAITING_ASSIGNMENT
                else result.data.waitingType
            )
            is Result.ResultError -> result
        }
    }
}
