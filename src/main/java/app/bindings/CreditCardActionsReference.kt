/*
 * Adapts the delivery coordinator into a one-argument function that passes each DomainCard
 * straight to goToCreditCardActions.
 */
package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl
import com.belronex.core.domain.model.payment.DomainCard

internal class CreditCardActionsReference(
    private val receiver: PlaceDeliveryCoordinatorImpl,
) : Function1<DomainCard, Unit> {
    override operator fun invoke(p1: DomainCard): Unit = receiver.goToCreditCardActions(p1)
}
