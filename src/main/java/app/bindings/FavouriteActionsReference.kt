/*
 * Adapts the history coordinator into a one-argument function that passes each DomainFavourite to
 * goToFavouriteActions.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

internal class FavouriteActionsReference(
    private val receiver: HistoryCoordinatorImpl,
) : Function1<DomainFavourite, Unit> {
    override operator fun invoke(p1: DomainFavourite): Unit = receiver.goToFavouriteActions(p1)
}
