/*
 * Adapts TipsNavigator.start into a suspending function that takes DomainNavigationParams and
 * passes them through unchanged.
 */
package app.booking.navigation

import com.belronex.core.domain.model.DomainNavigationParams
import app.tips2.TipsNavigator

class StartTipsReference(
    private val receiver: TipsNavigator,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
