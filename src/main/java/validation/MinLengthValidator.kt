/*
 * Treats a card number as valid when it has two or more characters.
 */
package validation

import app.payment.CardNumberValidator

class MinLengthValidator : CardNumberValidator {
    override fun isValid(value: String): Boolean {
        return (value?.length ?: 0) >= 2
    }

}
