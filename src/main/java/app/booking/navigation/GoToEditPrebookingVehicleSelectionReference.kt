/*
 * Adapts PlaceBookingCoordinator.goToEditPrebookingVehicleSelection into a one-argument callback,
 * passing its String argument through unchanged.
 */
package app.booking.navigation

import app.intent.PlaceBookingCoordinator

class GoToEditPrebookingVehicleSelectionReference(
    private val receiver: PlaceBookingCoordinator,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.goToEditPrebookingVehicleSelection(p1)
    }
}
