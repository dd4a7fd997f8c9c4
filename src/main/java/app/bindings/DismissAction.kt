/*
 * Callback that closes the add-favourite flow by treating its navigator as an AddFavouriteView.
 */
package app.bindings

import app.favourites.navigation.AddFavouriteNavigator
import app.favourites.navigation.AddFavouriteView

public class DismissAction(
    private val receiver: AddFavouriteNavigator,
) : () -> Unit {
    override fun invoke() {
        // The navigator must also implement AddFavouriteView, or this cast throws
        // ClassCastException.
        val view = receiver as AddFavouriteView
        view.dismiss()
    }
}
