package app.delivery3

import app.addresssearch.SelectPickupAddressUseCase
import app.booking.domain.DomainBooking
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The delivery's pickup: the address chosen on the delivery pickup search becomes the pickup of
 * the booking being made (a new one if none is being made).
 */
class DeliveryPickupRepository(private val session: SessionProvider) : SelectPickupAddressUseCase {
    override suspend fun invoke(address: DomainAddress?): UiState {
        if (address == null) return UiState.UiError(AppError("No address chosen"))
        val booking = (session.getSessionState() as? Result.Success)?.data ?: DomainBooking()
        session.createSession(booking.copy(pickup = address))
        return UiState.UiIdle
    }
}
