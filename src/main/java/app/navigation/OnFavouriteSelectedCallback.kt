package app.navigation

import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * The overflow of a favourite was tapped on the pickup sheet: the booking flow opens its actions (edit, delete).
 */
class OnFavouriteSelectedCallback(private val bookingFlow: PickupSheetFlow) : (DomainFavourite) -> Unit {
    override fun invoke(favourite: DomainFavourite) {
        bookingFlow.goToFavouriteActions(favourite)
    }
}
