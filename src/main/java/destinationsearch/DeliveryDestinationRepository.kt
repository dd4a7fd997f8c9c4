package destinationsearch

import app.addresssearch.SelectAddressUseCase
import app.booking.domain.DomainBooking
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The delivery's drop-off: the address chosen on the delivery destination search becomes the
 * destination of the booking being made (a new one if none is being made).
 */
class DeliveryDestinationRepository(private val session: SessionProvider) : SelectAddressUseCase {
    override suspend fun invoke(address: DomainAddress?): UiState {
        if (address == null) return UiState.UiError(AppError("No address chosen"))
        val booking = (session.getSessionState() as? Result.Success)?.data ?: DomainBooking()
        session.createSession(booking.copy(destination = address))
        return UiState.UiIdle
    }
}
