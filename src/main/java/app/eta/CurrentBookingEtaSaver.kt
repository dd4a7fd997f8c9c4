/*
 * Declares saving an ETA, in minutes, on the current booking.
 */
package app.eta

import app.result.UiState

interface CurrentBookingEtaSaver {
    suspend fun save(etaMinutes: Int?): UiState
}
