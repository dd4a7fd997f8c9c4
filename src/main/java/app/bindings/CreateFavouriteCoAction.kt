package app.bindings

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Forwards create-favourite params to the history coordinator's navigation.
 */
internal class CreateFavouriteCoAction(
    private val receiver: HistoryCoordinatorImpl,
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
    /**
     * The receiver must implement HistoryCoordinator, otherwise the cast throws.
     */
    override fun invoke(params: DomainNavigationParams.CreateFavourite) {
        (receiver as HistoryCoordinator).goToCreateFavourite(params)
    }
}
