/*
 * Forwards a booking to the history coordinator's goToHistoryDetails as a one-argument callback.
 */
package app.bindings

import app.booking.domain.DomainBooking
import app.history.HistoryCoordinatorImpl

class GoToHistoryDetailsRef(private val receiver: HistoryCoordinatorImpl) :
    Function1<DomainBooking, Unit> {
    override fun invoke(p1: DomainBooking) {
        receiver.goToHistoryDetails(p1)
    }
}
