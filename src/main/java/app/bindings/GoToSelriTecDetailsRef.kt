/*
 * One-argument callback that forwards a booking unchanged to the history coordinator's
 * goToSelriTecDetails.
 */
package app.bindings

import app.booking.domain.DomainBooking
import app.history.HistoryCoordinatorImpl

class GoToSelriTecDetailsRef(private val receiver: HistoryCoordinatorImpl) :
    Function1<DomainBooking, Unit> {
    override fun invoke(p1: DomainBooking) {
        receiver.goToSelriTecDetails(p1)
    }
}
