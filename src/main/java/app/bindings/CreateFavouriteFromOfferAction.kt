/*
 * Offer-flow callback that passes a CreateFavourite action straight to the booking coordinator; it
 * needs no cast, unlike the map-flow variant.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import app.booking.ContentAction

/**
 * Lets the offer screen open favourite creation.
 */
public class CreateFavouriteFromOfferAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : (ContentAction.CreateFavourite) -> Unit {
    override fun invoke(favourite: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(favourite)
    }
}
