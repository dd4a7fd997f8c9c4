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
}
