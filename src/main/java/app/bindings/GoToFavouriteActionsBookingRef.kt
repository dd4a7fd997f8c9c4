/*
 * One-argument callback that hands a favourite to the history coordinator's goToFavouriteActions
 * and returns nothing.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

class GoToFavouriteActionsBookingRef(private val receiver: HistoryCoordinatorImpl) :
    Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        receiver.goToFavouriteActions(p1)
    }
}
