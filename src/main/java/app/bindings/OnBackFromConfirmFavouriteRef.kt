/*
 * No-argument callback that calls onBackFromConfirmFavourite on the navigator, which must also
 * implement AddFavouriteView.
 */
package app.bindings

import app.favourites.navigation.AddFavouriteNavigator
import app.favourites.navigation.AddFavouriteView

class OnBackFromConfirmFavouriteRef(private val receiver: AddFavouriteNavigator) : Function0<Unit> {
    override fun invoke() {
        (receiver as AddFavouriteView).onBackFromConfirmFavourite()
    }
}
