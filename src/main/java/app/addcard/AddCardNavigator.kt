package app.addcard

import com.belronex.core.domain.model.payment.DomainCard

/**
 * The navigation of the payment method screens: opening the add card flow and a card's actions,
 * and what follows when the method list or the card actions close.
 */
interface AddCardNavigator {
    fun goToAddCard()

    fun goToCreditCardActions(card: DomainCard)

    fun onPaymentMethodsDismiss()

    fun onCreditCardActionsDismissed()
}
