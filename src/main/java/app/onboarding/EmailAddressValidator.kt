package app.onboarding

import android.util.Patterns
import app.payment.CardNumberValidator

/**
 * The onboarding name screen's e-mail check (held as a CardNumberValidator): a non-blank address
 * of the usual form name@domain.tld, ignoring the spaces around it.
 */
class EmailAddressValidator : CardNumberValidator {
    override fun isValid(cardNumber: String): Boolean {
        val address = cardNumber.trim()
        return address.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(address).matches()
    }
}
