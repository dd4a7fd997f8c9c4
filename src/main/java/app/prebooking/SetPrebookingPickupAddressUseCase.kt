package app.prebooking

import app.addresssearch.SelectPickupAddressUseCase
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The edit-prebooking screen's pickup search: the address chosen becomes the pickup of the placed
 * prebooking held in memory (the edit screen saves it with the rest). Nothing is changed without an
 * address or a prebooking in memory.
 */
class SetPrebookingPickupAddressUseCase(private val session: SessionProvider) : SelectPickupAddressUseCase {
    override suspend fun invoke(address: DomainAddress?): UiState {
        if (address == null) return UiState.UiError(AppError("No address chosen"))
        val booking = when (val state = session.getSessionState()) {
            is Result.Success -> state.data
            is Result.Error -> return UiState.UiError(state.error ?: AppError("No prebooking in memory"))
        }
        session.createSession(booking.copy(pickup = address))
        return UiState.UiIdle
    }
}
