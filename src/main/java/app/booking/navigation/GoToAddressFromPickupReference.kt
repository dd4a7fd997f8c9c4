/*
 * Adapts BookingView.goToAddressFromPickup into a suspending one-argument function that forwards
 * the address field type unchanged.
 */
package app.booking.navigation

import app.intent.BookingView
import com.belronex.core.presentation.AddressFieldType

class GoToAddressFromPickupReference(
    private val receiver: BookingView,
) : suspend (AddressFieldType) -> Unit {
    override suspend fun invoke(addressFieldType: AddressFieldType) {
        receiver.goToAddressFromPickup(addressFieldType)
    }
}
