/*
 * Map-flow callback that opens the actions for a favourite through the pairing coordinator,
 * treated as a MainView; the favourite type is written fully qualified instead of imported.
 */
package app.bindings

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl

internal class FavouriteActionsFromMapAction(
    private val receiver: PairingCoordinatorImpl,
) : (com.belronex.core.domain.model.favourites.DomainFavourite) -> Unit {
    override fun invoke(favorite: com.belronex.core.domain.model.favourites.DomainFavourite) {
        // The pairing coordinator must implement MainView, or this cast throws ClassCastException.
        val view = receiver as MainView
        view.goToFavouriteActions(favorite)
    }
}
