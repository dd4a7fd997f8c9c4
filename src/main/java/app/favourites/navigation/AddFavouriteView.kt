package app.favourites.navigation

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.intent.SuspendingEventSink

/**
 * Navigation actions the add-favourite flow needs, on top of receiving content events.
 */
interface AddFavouriteView : SuspendingEventSink {
    fun dismiss()

    fun openFavourite(type: DomainFavouriteType, address: DomainAddress)

    fun reloadFavourites()

    /** Starts the flow with its params (the create-favourite request it was opened for, if any). */
    fun start(params: app.booking.ContentAction?)

    /** Opens the confirmation of a new favourite of [type] at [address]. */
    fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) = openFavourite(type, address)

    /** Back from confirming a favourite. */
    fun onBackFromConfirmFavourite() = reloadFavourites()
}
