package app.userprofile

import app.payment.CardNumberValidator
import java.util.Locale

/**
 * Tells whether a stored communication language tag (BCP 47, e.g. "fi" or "fi-FI") names a language: a blank or
 * malformed tag gives no language and is not valid.
 */
class LanguageTagValidator : CardNumberValidator {
    override fun isValid(cardNumber: String): Boolean =
        cardNumber.isNotBlank() && Locale.forLanguageTag(cardNumber).language.isNotEmpty()
}
