package m3

import app.di4.NavGraphBookingActionFavouriteActions
import app.di4.NavGraphPairingPaymentMethodsActionCreditCardActions
import app.navigation2.PairingCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard

/**
 * A pairing-flow step that carries one value: 5 opens the favourite's actions, 6 the card's
 * actions (any other selector does nothing). Posted to the UI thread by the coordinator; a missing
 * nav controller makes it a no-op.
 */
class ValueRunnable(
    private val action: Int,
    private val value: Any,
    private val coordinator: PairingCoordinatorImpl,
) : Runnable {
    override fun run() {
        when (action) {
            5 -> coordinator.getNavController()?.navigate(NavGraphBookingActionFavouriteActions(value as DomainFavourite))
            6 -> coordinator.getNavController()?.navigate(NavGraphPairingPaymentMethodsActionCreditCardActions(value as DomainCard))
        }
    }
}
