package app.zenvavel

import app.booking.domain.DomainOffer
import app.result.UiState

/**
 * Attaches an offer to the current booking and reports the outcome as UI state.
 */
interface ZenvaVelSaver {
    suspend fun saveOffer(offer: DomainOffer): UiState
}
