/*
 * No-argument callback calling goToEditPrebooking on the booking coordinator directly.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class GoToEditPrebookingAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        receiver.goToEditPrebooking()
    }
}
