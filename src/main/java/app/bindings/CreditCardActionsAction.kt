/*
 * Casts the pairing coordinator to MainView and passes the card to goToCreditCardActions; a
 * receiver that is not a MainView throws ClassCastException.
 */
package app.bindings

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import com.belronex.core.domain.model.payment.DomainCard

internal class CreditCardActionsAction(
    private val receiver: PairingCoordinatorImpl,
) : Function1<DomainCard, Unit> {
    override fun invoke(card: DomainCard) {
        (receiver as MainView).goToCreditCardActions(card)
    }
}
