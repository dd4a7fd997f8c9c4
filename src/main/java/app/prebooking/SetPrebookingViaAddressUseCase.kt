package app.prebooking

import app.addresssearch.SelectPickupAddressUseCase
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The edit-prebooking screen's via search: the address chosen becomes a via stop of the placed
 * prebooking held in memory (the edit screen saves it with the rest). It replaces the via with the
 * same id (the stop being edited), else it is added after the others.
 */
class SetPrebookingViaAddressUseCase(private val session: SessionProvider) : SelectPickupAddressUseCase {
    override suspend fun invoke(address: DomainAddress?): UiState {
        if (address == null) return UiState.UiError(AppError("No address chosen"))
        val booking = when (val state = session.getSessionState()) {
            is Result.Success -> state.data
            is Result.Error -> return UiState.UiError(state.error ?: AppError("No prebooking in memory"))
        }
        val vias = booking.vias.orEmpty()
        val updated = if (vias.any { it.id == address.id }) vias.map { if (it.id == address.id) address else it } else vias + address
        session.createSession(booking.copy(vias = updated))
        return UiState.UiIdle
    }
}
