/*
 * Carries no data and is posted once a card deletion attempt has finished, so observers know to
 * dismiss.
 */
package app.payments.card

object CreditCardActionsDismissState
