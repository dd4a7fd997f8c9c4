package ridestatus

import app.booking.domain.DomainWaitingType
import app.booking5.BookingRepository
import app.error.AppError
import app.result.Result
import app.session.SessionProvider
import java.util.Locale

/**
 * Reads the session booking again from the backend and answers its waiting type, which tells the
 * pending screen whether dispatch has started looking for a driver.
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
            is Result.ResultSuccess -> Result.ResultSuccess(result.data.waitingType)
            is Result.ResultError -> result
        }
    }
}
