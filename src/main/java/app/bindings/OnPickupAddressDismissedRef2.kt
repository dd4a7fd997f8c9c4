package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

/** The edit-prebooking screen's pickup search closes (chosen or closed from inside): the coordinator pops it. */
class OnPickupAddressDismissedRef2(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        receiver.onEditPrebookingAddressSearchDismissed()
    }
}
