/*
 * Casts the navigator to AddFavouriteView and forwards the favourite type and address, in argument
 * order, to goToConfirmFavourite; a receiver without that interface makes each call throw
 * ClassCastException.
 */
package app.bindings

import app.favourites.navigation.AddFavouriteNavigator
import app.favourites.navigation.AddFavouriteView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class GoToConfirmFavouriteRef(private val receiver: AddFavouriteNavigator) :
    Function2<DomainFavouriteType, DomainAddress, Unit> {
    override fun invoke(p1: DomainFavouriteType, p2: DomainAddress) {
        (receiver as AddFavouriteView).goToConfirmFavourite(p1, p2)
    }
}
