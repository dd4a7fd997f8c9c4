package app.navigation

import app.booking.ContentAction
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType

/**
 * The steps the pickup sheet asks of the booking flow (see this package's callbacks): the part of
 * the booking screen's coordinator ([app.intent.BookingView]) that the sheet needs.
 */
interface PickupSheetFlow {
    /** A route is complete (a place picked in the sheet): the flow goes on from the pickup. */
    suspend fun onFavSelectedFromPickup()

    fun goToCreateFavourite(params: ContentAction.CreateFavourite)

    fun goToFavouriteActions(favourite: DomainFavourite)

    fun goToEditFavourite(params: ContentAction.EditFavourite)

    /** The sheet opens its address editing with [type] focused. */
    suspend fun goToAddressFromPickup(type: AddressFieldType)

    suspend fun dismissAddressFromPickup()

    suspend fun goToDelivery()

    suspend fun goToPairing()

    fun openUrl(url: String)

    suspend fun onCurrentLocationSelected()

    fun goToRideRating(bookingId: String?)

    fun goBack()
}
