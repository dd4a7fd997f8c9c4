/*
 * Adapts AddCardNavigator.start into a suspending function that takes DomainNavigationParams and
 * passes them through unchanged.
 */
package app.booking.navigation

import cards.AddCardNavigator
import com.belronex.core.domain.model.DomainNavigationParams

class StartAddCardReference(
    private val receiver: AddCardNavigator,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
