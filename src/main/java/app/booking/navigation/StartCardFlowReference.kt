/*
 * Adapts CardFlowNavigator.start into a suspending function that takes DomainNavigationParams and
 * passes them through unchanged.
 */
package app.booking.navigation

import cards.CardFlowNavigator
import com.belronex.core.domain.model.DomainNavigationParams

class StartCardFlowReference(
    private val receiver: CardFlowNavigator,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
