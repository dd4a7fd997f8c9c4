package pairingresult

/**
 * The outcome of starting to pair with a chosen taxi: Success carries the new pairing intent's id
 * (`data.value`), PairingError a refusal of the pairing service, GenericError anything else.
 */
sealed class PairingResult {
    data class Success(val data: PairingIntentId) : PairingResult()
    object PairingError : PairingResult()
    object GenericError : PairingResult()
}

/** The id of a pairing intent: what code validation, resend and the finalization take. */
data class PairingIntentId(val value: String)
