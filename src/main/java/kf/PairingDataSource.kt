package kf

import app.result.Result
import app.result.UiState
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import pairing.DomainPairingIntent

/**
 * Pairing a booking with a ride at a taxi: find the rides of a reference, start pairing with one
 * (a pairing intent), send its code again, and validate the code the driver's terminal shows.
 */
interface PairingDataSource {
    suspend fun fetchPairingInfo(reference: String): Result<List<DomainPairingInfo>>
    suspend fun validatePairingInfo(code: String, pairingIntentId: String): Result<DomainPairingIntent>
    suspend fun confirmPairingInfo(bookingReferenceId: String, fleetId: String): Result<DomainPairingIntent>
    suspend fun resendPairingCode(pairingIntentId: String): UiState
}
