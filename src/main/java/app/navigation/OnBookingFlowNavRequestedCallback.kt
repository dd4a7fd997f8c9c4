package app.navigation

import com.belronex.core.presentation.AddressFieldType

/**
 * The pickup sheet asks for the address search: the booking flow opens it with the given field focused.
 */
class OnBookingFlowNavRequestedCallback(private val bookingFlow: PickupSheetFlow) : suspend (AddressFieldType) -> Unit {
    override suspend fun invoke(fieldType: AddressFieldType) {
        bookingFlow.goToAddressFromPickup(fieldType)
    }
}
