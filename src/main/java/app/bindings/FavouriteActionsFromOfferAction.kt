/*
 * Offer-flow callback that passes a favourite to the booking coordinator's favourite-actions
 * route.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Offer-screen route to favourite actions.
 */
public class FavouriteActionsFromOfferAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : (com.belronex.core.domain.model.favourites.DomainFavourite) -> Unit {
    override fun invoke(favorite: com.belronex.core.domain.model.favourites.DomainFavourite) {
        // The local is only an alias with no cast, so the coordinator's own goToFavouriteActions
        // is called directly, unlike in the map-flow variant.
        val view = receiver
        view.goToFavouriteActions(favorite)
    }
}
