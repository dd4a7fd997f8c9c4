package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.ManageFavouritesView
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * The edit screen's address field of a home or work favourite: opens the address search for a new address of
 * that type (saving it replaces the old one).
 */
class GoToEditFavouriteAddressRef(private val receiver: ManageFavouritesNavigator) : Function1<DomainFavouriteType?, Unit> {
    override fun invoke(type: DomainFavouriteType?) {
        (receiver as ManageFavouritesView).openFavouriteType(type)
    }
}
