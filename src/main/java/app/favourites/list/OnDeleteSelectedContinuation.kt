/*
 * Tracks the analytics event for a delete selection, chosen by the favourite's type;
 * ItemClickLambda launches it on Dispatchers.IO alongside posting the delete request.
 */
package app.favourites.list

import app.analytics.FavouriteAddressDeleteSelectedEvent
import app.analytics.FavouriteHomeDeleteSelected
import app.analytics.FavouriteWorkDeleteSelectedEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal suspend fun onDeleteSelected(
    viewModel: com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel,
    favourite: DomainFavourite,
) {
    // HOME and WORK map to their own events; any other type uses the address event.
    when (favourite.type) {
        DomainFavouriteType.HOME -> FavouriteHomeDeleteSelected
        DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
        else -> FavouriteAddressDeleteSelectedEvent
    }.let { viewModel.analytics.track(it) }
}
