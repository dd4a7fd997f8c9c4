/*
 * Adapts the coordinator's dismissAddressAndOffer to a suspending no-argument function; invoking
 * it forwards the call.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class DismissAddressAndOfferRef(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.dismissAddressAndOffer()
    }
}
