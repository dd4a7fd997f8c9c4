/*
 * Adapts the favourites list view model's add-favourite action to a no-argument function, so it
 * can be passed wherever a () -> Unit callback is expected.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

internal class AddFavouriteFunctionReference(
    private val viewModel: FavouritesListViewModel
) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onAddFavouriteSelected()
    }
}
