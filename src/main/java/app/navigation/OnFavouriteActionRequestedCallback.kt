package app.navigation

import app.booking.ContentAction

/**
 * An add-favourite row was tapped on the pickup sheet: the booking flow opens the new favourite.
 */
class OnFavouriteActionRequestedCallback(private val bookingFlow: PickupSheetFlow) : (ContentAction.CreateFavourite) -> Unit {
    override fun invoke(params: ContentAction.CreateFavourite) {
        bookingFlow.goToCreateFavourite(params)
    }
}
