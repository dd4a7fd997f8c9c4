/*
 * Declares a single check that tells whether a card number string is valid.
 */
package app.payment

interface CardNumberValidator {
    fun isValid(cardNumber: String): Boolean
}
