package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Offer-screen route to favourite actions; the coordinator must also implement BookingView or the
 * cast throws ClassCastException.
 */
public class FavouriteActionsFromOfferAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : (com.belronex.core.domain.model.favourites.DomainFavourite) -> Unit {
    override fun invoke(favorite: com.belronex.core.domain.model.favourites.DomainFavourite) {
        val view = receiver as BookingView
        view.goToFavouriteActions(favorite)
    }
}
