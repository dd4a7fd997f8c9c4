package app.pairing

import app.validation.ValidationResult

/**
 * What the code validation screen does with a validated pairing code: go on (Success), show the
 * inline "wrong code" text (InlineError), or show a dialog (TooManyAttempts, ServiceError,
 * GenericError).
 */
sealed class ValidatePairingInfoResult {
    object Success : ValidatePairingInfoResult()
    object InlineError : ValidatePairingInfoResult()
    object TooManyAttempts : ValidatePairingInfoResult()
    object ServiceError : ValidatePairingInfoResult()
    object GenericError : ValidatePairingInfoResult()
}

/**
 * Maps the validation use case's outcome to the screen's: a rejected code (Failure) is the inline
 * error, BOOKING-PAIRING-SERVICE-16 (Paired: the intent took its last wrong attempt) is too many
 * attempts, the other service errors (already paired, expired, disabled) the service dialog.
 */
fun ValidationResult.toValidatePairingInfoResult(): ValidatePairingInfoResult = when (this) {
    is ValidationResult.Success -> ValidatePairingInfoResult.Success
    is ValidationResult.Failure -> ValidatePairingInfoResult.InlineError
    is ValidationResult.Paired -> ValidatePairingInfoResult.TooManyAttempts
    is ValidationResult.AlreadyPaired -> ValidatePairingInfoResult.ServiceError
    is ValidationResult.Error ->
        if (error.message == null) ValidatePairingInfoResult.GenericError else ValidatePairingInfoResult.ServiceError
}
