/*
 * Records a delete selection by passing an event to dispatcherProvider.track, picked from the type
 * of the view model's current favourite.
 */
package app.favourites.edit

import app.analytics.FavouriteAddressDeleteSelectedEvent
import app.analytics.FavouriteHomeDeleteSelected
import app.analytics.FavouriteWorkDeleteSelectedEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal class EditFavouriteDeleteSelectedCoroutine(
    private val viewModel: EditFavouriteViewModel,
) {
    suspend fun invokeSuspend() {
        // A null favourite, or any type other than HOME or WORK, falls to
        // FavouriteAddressDeleteSelectedEvent.
        viewModel.dispatcherProvider.track(
            when (viewModel.favourite?.type) {
                DomainFavouriteType.HOME -> FavouriteHomeDeleteSelected
                DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
                else -> FavouriteAddressDeleteSelectedEvent
            }
        )
    }
}
