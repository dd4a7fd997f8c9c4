/*
 * Adapts BookingView.start into a suspending function that takes DomainNavigationParams and passes
 * them through unchanged.
 */
package app.booking.navigation

import app.intent.BookingView
import com.belronex.core.domain.model.DomainNavigationParams

class StartBookingReference(
    private val receiver: BookingView,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
