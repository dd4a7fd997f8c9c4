/*
 * Accepts a name pair only when both parts pass the injected validator. The && stops early, so
 * familyName is not checked once givenName fails.
 */
package app.validation

import app.payment.CardNumberValidator

internal class NameValidatorImpl(validator: CardNumberValidator) : NameValidator {
    private val validator: CardNumberValidator = validator

    override fun isValid(givenName: String, familyName: String): Boolean {
        return validator.isValid(givenName) && validator.isValid(familyName)
    }
}
