/*
 * Suspending callback that forwards a booking to the history coordinator's goToElnoVia and resumes
 * when that returns.
 */
package app.bindings

import app.booking.domain.DomainBooking
import app.history.HistoryCoordinatorImpl

class GoToElnoViaRef(private val receiver: HistoryCoordinatorImpl) : suspend (DomainBooking) -> Unit {
    override suspend fun invoke(p1: DomainBooking) {
        receiver.goToElnoVia(p1)
    }
}
