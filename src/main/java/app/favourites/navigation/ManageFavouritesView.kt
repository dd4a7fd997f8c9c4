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
}
