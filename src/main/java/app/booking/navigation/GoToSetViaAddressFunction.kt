/*
 * A function value that forwards an address string to the coordinator's goToSetViaAddress.
 */
package app.booking.navigation

import app.navigation2.PlaceBookingCoordinatorImpl

class GoToSetViaAddressFunction(private val receiver: PlaceBookingCoordinatorImpl) :
    (String) -> Unit {
    override fun invoke(address: String) {
        receiver.goToSetViaAddress(address)
    }
}
