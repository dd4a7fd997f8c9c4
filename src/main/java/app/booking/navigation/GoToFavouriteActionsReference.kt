/*
 * Adapts BookingView.goToFavouriteActions into a one-argument callback that forwards the
 * DomainFavourite it receives without changing it.
 */
package app.booking.navigation

import app.intent.BookingView
import com.belronex.core.domain.model.favourites.DomainFavourite

class GoToFavouriteActionsReference(
    private val receiver: BookingView,
) : Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        receiver.goToFavouriteActions(p1)
    }
}
