package pairingvalidation

import app.payment.CardNumberValidator

/**
 * Checks a pairing reference or code as typed: 1 to [MAX_LENGTH] letters or digits after trimming.
 */
class PairingCodeValidator : CardNumberValidator {
    override fun isValid(cardNumber: String): Boolean {
        val code = cardNumber.trim()
        return code.length in 1..MAX_LENGTH && code.all { it.isLetterOrDigit() }
    }

    companion object {
        const val MAX_LENGTH = 12
    }
}
