/*
 * Calls onBackFromEditFavouriteAddress on the navigator cast to ManageFavouritesView; the cast
 * throws if that interface is missing.
 */
package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.ManageFavouritesView

class OnBackFromEditFavouriteAddressRef(private val receiver: ManageFavouritesNavigator) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as ManageFavouritesView).onBackFromEditFavouriteAddress()
    }
}
