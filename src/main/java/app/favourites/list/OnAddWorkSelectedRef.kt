/*
 * Adapts a position-taking callback into a request to create a WORK favourite on the view model;
 * the position argument is ignored.
 */
package app.favourites.list

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.booking.ContentAction
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

class OnAddWorkSelectedRef(private val receiver: FavouritesListViewModel) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val type = DomainFavouriteType.WORK
        // The type is selected and the pending favourite cleared before the create action is sent.
        receiver.selectFavouriteType(type)
        receiver.pendingFavourite = null
        receiver.onAction(ContentAction.CreateFavourite(type))
    }
}
