package app.bindings

import app.history.HistoryCoordinatorImpl
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Passes the create-favourite parameters straight to the history coordinator without changing
 * them.
 */
internal class CreateFavouriteAction(
    private val receiver: HistoryCoordinatorImpl,
) : (DomainNavigationParams.CreateFavourite) -> Unit {
    override fun invoke(arg: DomainNavigationParams.CreateFavourite): Unit = receiver.goToCreateFavourite(arg)
}
