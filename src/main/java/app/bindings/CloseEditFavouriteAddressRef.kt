package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.closeEditFavouriteAddress

/** The edit-address search's close and its "address picked": back on the favourite's edit screen. */
class CloseEditFavouriteAddressRef(private val receiver: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() {
        receiver.closeEditFavouriteAddress()
    }
}
