package app.bindings

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Map-screen variant of favourite creation; the coordinator must also implement MainView or the
 * cast throws.
 */
internal class CreateFavouriteFromMapAction(
    private val receiver: PairingCoordinatorImpl,
) : (DomainNavigationParams.CreateFavourite) -> Unit {
    override fun invoke(favourite: DomainNavigationParams.CreateFavourite) {
        val view = receiver as MainView
        view.goToCreateFavourite(favourite)
    }
}
