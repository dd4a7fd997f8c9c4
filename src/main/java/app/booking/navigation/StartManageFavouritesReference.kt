/*
 * Adapts ManageFavouritesView.start into a suspending function that takes DomainNavigationParams
 * and passes them through to the view unchanged.
 */
package app.booking.navigation

import app.favourites.navigation.ManageFavouritesView
import com.belronex.core.domain.model.DomainNavigationParams

class StartManageFavouritesReference(
    private val receiver: ManageFavouritesView,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
