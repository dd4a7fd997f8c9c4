/*
 * Records the CreateFavouriteSelected analytics event through the view model's tracker.
 */
package app.favourites.list

import app.analytics.CreateFavouriteSelected

internal suspend fun onAddFavouriteSelected(viewModel: com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel) {
    viewModel.analytics.track(CreateFavouriteSelected)
}
