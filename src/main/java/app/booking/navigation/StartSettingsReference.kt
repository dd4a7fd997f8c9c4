/*
 * Adapts SettingsView.start into a suspending function that takes DomainNavigationParams and
 * passes them through unchanged.
 */
package app.booking.navigation

import app.favourites.navigation.SettingsView
import com.belronex.core.domain.model.DomainNavigationParams

class StartSettingsReference(
    private val receiver: SettingsView,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
