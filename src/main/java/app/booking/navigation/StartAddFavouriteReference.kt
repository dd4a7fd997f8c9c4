/*
 * Adapts AddFavouriteView.start into a suspending function that takes DomainNavigationParams and
 * passes them through to the view unchanged.
 */
package app.booking.navigation

import app.favourites.navigation.AddFavouriteView
import com.belronex.core.domain.model.DomainNavigationParams

class StartAddFavouriteReference(
    private val receiver: AddFavouriteView,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
