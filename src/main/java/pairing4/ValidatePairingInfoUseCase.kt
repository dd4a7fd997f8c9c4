/*
 * Contract for checking a pairing code against a pairing intent id; either may be null.
 */
package pairing4

import app.validation.ValidationResult

interface ValidatePairingInfoUseCase {
    suspend fun validatePairingInfo(
        code: String?,
        intentId: String?,
    ): ValidationResult
}
