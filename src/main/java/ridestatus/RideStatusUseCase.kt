package ridestatus

import app.booking.domain.BookingStatusChecks
import app.booking.domain.DomainWaitingType
import app.booking5.BookingRepository
import app.error.AppError
import app.result.Result
import app.session.SessionProvider
import java.util.Locale

/**
 * Reads the session booking again from the backend and answers where dispatch stands with it:
 * WAITING_ASSIGNMENT once the booking is past its confirmation (dispatch looks for a driver, or
 * gave up: the ride screens after the pending one show that), else the booking's own waiting type
 * (the pending screen stays).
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
                if (BookingStatusChecks.isPending(result.data)) result.data.waitingType
                else DomainWaitingType.WAITING_ASSIGNMENT
            )
            is Result.ResultError -> result
        }
    }
}
