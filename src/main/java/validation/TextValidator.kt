package validation

import app.payment.CardNumberValidator

/**
 * Accepts a free text the passenger writes for the driver or the dispatcher (notes, a
 * cancellation reason) of at most maxLength characters.
 */
class TextValidator(private val maxLength: Int = 255) : CardNumberValidator {
    override fun isValid(cardNumber: String): Boolean = cardNumber.length <= maxLength
}
