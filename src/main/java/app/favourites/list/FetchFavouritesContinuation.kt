/*
 * Fetches favourites through the view model's use case. On success it replaces the cached home,
 * work and custom favourites; an error result leaves every cached value untouched.
 */
package app.favourites.list

import app.result.Result
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

// Coroutine body launched by FavouritesListViewModel.fetchFavourites
internal suspend fun FavouritesListViewModel.loadFavourites() {
    when (val result = getFavouritesUseCase.getFavourites()) {
        is Result.Success -> {
            // Clearing before addAll stops custom favourites from piling up as duplicates over
            // repeated loads.
            customFavourites.clear()
            val favourites = result.data
            homeFavourite = favourites.home
            workFavourite = favourites.work
            customFavourites.addAll(favourites.custom)
        }
        is Result.Error -> Unit
    }
}
