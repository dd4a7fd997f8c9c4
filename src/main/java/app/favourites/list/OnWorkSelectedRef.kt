/*
 * Adapts a position-taking callback into selecting the WORK type and then the favourite at that
 * position on the view model, in that order.
 */
package app.favourites.list

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

class OnWorkSelectedRef(private val receiver: FavouritesListViewModel) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        receiver.selectFavouriteType(DomainFavouriteType.WORK)
        receiver.selectFavourite(position)
    }
}
