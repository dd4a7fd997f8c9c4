/*
 * Adapts PlaceBookingCoordinator.goToAddressFromOffer into a suspending two-argument function,
 * passing the address field type and the Boolean flag through unchanged.
 */
package app.booking.navigation

import app.intent.PlaceBookingCoordinator
import com.belronex.core.presentation.AddressFieldType

class GoToAddressFromOfferReference(
    private val receiver: PlaceBookingCoordinator,
) : suspend (AddressFieldType, Boolean) -> Unit {
    override suspend fun invoke(
        addressFieldType: AddressFieldType,
        p2: Boolean,
    ) {
        receiver.goToAddressFromOffer(addressFieldType, p2)
    }
}
