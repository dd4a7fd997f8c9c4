/*
 * One-argument callback handing the create-favourite params unchanged to the history coordinator's
 * goToCreateFavourite; it returns nothing.
 */
package app.bindings

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import app.booking.ContentAction

internal class CreateFavouriteCoAction(
    private val receiver: HistoryCoordinatorImpl,
) : Function1<ContentAction.CreateFavourite, Unit> {
    override fun invoke(params: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(params)
    }
}
