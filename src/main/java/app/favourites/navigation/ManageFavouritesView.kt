package app.favourites.navigation

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.intent.SuspendingEventSink

/**
 * Navigation actions for the manage-favourites flow; closeScreen and dismiss are separate entry
 * points.
 */
interface ManageFavouritesView : SuspendingEventSink {

    fun openFavouriteType(type: DomainFavouriteType?)

    fun dismiss()

    fun closeScreen()

    fun openFavouritesList()

    fun openFavourite(type: DomainFavouriteType, address: DomainAddress)

    fun reloadFavourites()

    /** Back from editing a favourite's address: the favourites list shows again. */
    fun onBackFromEditFavouriteAddress() = openFavouritesList()

    /** Opens the confirmation of a new favourite of [type] at [address]. */
    fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) = openFavourite(type, address)

    /** Back from confirming a favourite: the favourites are shown again. */
    fun onBackFromConfirmFavourite() = reloadFavourites()

    /** Starts the flow with its params (the event it was opened for). */
    suspend fun start(params: app.booking.ContentAction) = onEvent(params)
}
