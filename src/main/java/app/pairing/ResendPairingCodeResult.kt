package app.pairing

import app.result.UiState

/** The outcome of asking the backend to send the pairing code to the taxi again. */
sealed class ResendPairingCodeResult {
    object Success : ResendPairingCodeResult()
    /** Asked again too soon: the backend answered with [RATE_LIMITED_CODE]. */
    object RateLimited : ResendPairingCodeResult()
    /** The backend refused with an error code of its own. */
    object ServiceError : ResendPairingCodeResult()
    /** No answer, or an error without a code. */
    object GenericError : ResendPairingCodeResult()

    companion object {
        /** The error code the pairing service sends when a code is resent within its cooldown. */
        const val RATE_LIMITED_CODE = "BOOKING-PAIRING-SERVICE-20"
    }
}

/**
 * Sends the code of the pairing intent [pairingIntentId] again; a missing id is a generic error
 * (nothing is sent).
 */
suspend fun PairingRepository.resendPairingCode(pairingIntentId: String?): ResendPairingCodeResult {
    if (pairingIntentId == null) return ResendPairingCodeResult.GenericError
    return when (val state = resendPairingCode(pairingIntentId)) {
        is UiState.UiIdle -> ResendPairingCodeResult.Success
        is UiState.UiError -> when (state.error?.code) {
            ResendPairingCodeResult.RATE_LIMITED_CODE -> ResendPairingCodeResult.RateLimited
            null -> ResendPairingCodeResult.GenericError
            else -> ResendPairingCodeResult.ServiceError
        }
    }
}
