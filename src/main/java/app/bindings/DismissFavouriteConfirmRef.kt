/*
 * No-argument callback that dismisses the receiver, which must also implement AddFavouriteView, or
 * invoking throws ClassCastException.
 */
package app.bindings

import app.favourites.navigation.AddFavouriteNavigator
import app.favourites.navigation.AddFavouriteView

class DismissFavouriteConfirmRef(private val receiver: AddFavouriteNavigator) : Function0<Unit> {
    override fun invoke() {
        (receiver as AddFavouriteView).dismiss()
    }
}
