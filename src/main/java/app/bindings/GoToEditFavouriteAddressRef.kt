package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.openEditFavouriteAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * The edit screen's address field of a home or work favourite: opens the address search for its new address
 * (the edit screen's Save sends it).
 */
class GoToEditFavouriteAddressRef(private val receiver: ManageFavouritesNavigator) : Function1<DomainFavouriteType?, Unit> {
    override fun invoke(type: DomainFavouriteType?) {
        receiver.openEditFavouriteAddress(type)
    }
}
