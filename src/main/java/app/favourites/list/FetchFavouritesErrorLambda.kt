/*
 * An error handler for the favourites fetch that ignores the throwable. It calls updateVisibility
 * with 0, then refreshes the view model state.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

internal class FetchFavouritesErrorLambda(
    private val viewModel: FavouritesListViewModel
) :
    Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        viewModel.updateVisibility(0)
        viewModel.refreshState()
    }
}
