/*
 * Adapts NamesNavigator.start into a suspending function that takes DomainNavigationParams and
 * passes them through unchanged.
 */
package app.booking.navigation

import com.belronex.core.domain.model.DomainNavigationParams
import names.NamesNavigator

class StartNamesReference(
    private val receiver: NamesNavigator,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
