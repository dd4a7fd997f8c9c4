/*
 * Contract for resolving a pairing code into a PairingInfoResult.
 */
package pairing3

import app.pairing.PairingInfoResult

interface FetchPairingInfoUseCase {
    suspend fun fetchPairingInfo(pairingCode: String): PairingInfoResult
}
