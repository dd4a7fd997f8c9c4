package app.addresssearch

import app.error.AppError
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The edit-prebooking screen's destination search: the address chosen becomes the destination of
 * the placed prebooking held in memory (the edit screen saves it with the rest).
 */
class SelectPrebookingAddressUseCase(private val session: SessionProvider) : SelectAddressUseCase {
    override suspend fun invoke(address: DomainAddress?): UiState {
        if (address == null) return UiState.UiError(AppError("No address chosen"))
        val booking = when (val state = session.getSessionState()) {
            is Result.Success -> state.data
            is Result.Error -> return UiState.UiError(state.error ?: AppError("No prebooking in memory"))
        }
        session.createSession(booking.copy(destination = address))
        return UiState.UiIdle
    }
}
