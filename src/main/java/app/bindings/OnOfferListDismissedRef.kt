/*
 * A no-argument callback that forwards to onOfferListDismissed() on the bound
 * PlaceBookingCoordinatorImpl.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class OnOfferListDismissedRef(private val receiver: PlaceBookingCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.onOfferListDismissed()
    }
}
