/*
 * Callback that opens the actions for a favourite from history by passing it to the history
 * coordinator.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

internal class FavouriteActionsAction(
    private val receiver: HistoryCoordinatorImpl,
) : (DomainFavourite) -> Unit {
    override fun invoke(favorite: DomainFavourite): Unit = receiver.goToFavouriteActions(favorite)
}
