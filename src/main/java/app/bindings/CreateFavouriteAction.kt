/*
 * Callback that opens favourite creation from history. The import aliases ContentAction as
 * DomainNavigationParams, so the parameter is ContentAction.CreateFavourite under another name.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl
import app.booking.ContentAction as DomainNavigationParams

class CreateFavouriteAction(
    private val receiver: HistoryCoordinatorImpl,
) : (DomainNavigationParams.CreateFavourite) -> Unit {
    override fun invoke(arg: DomainNavigationParams.CreateFavourite): Unit = receiver.goToCreateFavourite(arg)
}
