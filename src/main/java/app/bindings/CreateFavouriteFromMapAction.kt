/*
 * Map-flow callback that opens favourite creation through the pairing coordinator, treated as a
 * MainView.
 */
package app.bindings

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import app.booking.ContentAction

internal class CreateFavouriteFromMapAction(
    private val receiver: PairingCoordinatorImpl,
) : (ContentAction.CreateFavourite) -> Unit {
    override fun invoke(favourite: ContentAction.CreateFavourite) {
        // The pairing coordinator must implement MainView, or this cast throws ClassCastException.
        val view = receiver as MainView
        view.goToCreateFavourite(favourite)
    }
}
