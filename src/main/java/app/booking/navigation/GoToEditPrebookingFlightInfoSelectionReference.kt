/*
 * Adapts PlaceBookingCoordinator.goToEditPrebookingFlightInfoSelection into a no-argument callback
 * that forwards each call to it.
 */
package app.booking.navigation

import app.intent.PlaceBookingCoordinator

class GoToEditPrebookingFlightInfoSelectionReference(
    private val receiver: PlaceBookingCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        receiver.goToEditPrebookingFlightInfoSelection()
    }
}
