/*
 * Forwards a card to goToCreditCardActions on the router, which must also be an AddCardNavigator,
 * or the cast throws.
 */
package app.bindings

import app.addcard.AddCardNavigator
import app.addcard.AddCardRouter
import com.belronex.core.domain.model.payment.DomainCard

class GoToCreditCardActionsRef(private val receiver: AddCardRouter) : Function1<DomainCard, Unit> {
    override fun invoke(p1: DomainCard) {
        (receiver as AddCardNavigator).goToCreditCardActions(p1)
    }
}
