package app.booking.navigation

import app.intent.BookingView
import com.belronex.core.presentation.AddressFieldType

/**
 * Suspend callback that passes the field type and flag unchanged to the offer address navigation.
 */
class GoToAddressFromOfferReference(
    private val receiver: BookingView,
) : suspend (AddressFieldType, Boolean) -> Unit {
    override suspend fun invoke(
        addressFieldType: AddressFieldType,
        p2: Boolean,
    ) {
        receiver.goToAddressFromOffer(addressFieldType, p2)
    }
}
