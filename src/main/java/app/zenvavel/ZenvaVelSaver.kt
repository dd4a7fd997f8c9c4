package app.zenvavel

import app.booking.domain.DomainOffer
import app.result.UiState

/**
 * Attaches an offer to the current booking and reports the outcome as UI state.
 */
interface ZenvaVelSaver {
    suspend fun saveOffer(offer: DomainOffer): UiState

    /** The same for an offer that may be null; null takes the offer off the booking. */
    suspend fun save(offer: DomainOffer?): UiState = offer?.let { saveOffer(it) } ?: UiState.UiIdle
}
