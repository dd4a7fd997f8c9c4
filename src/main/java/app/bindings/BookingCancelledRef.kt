package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

/**
 * Suspend callback of the ride tracking screens run with the booking's id once the booking has
 * been cancelled: the ride coordinator asks for the cancellation reason (the waiting confirmation reason list).
 */
class BookingCancelledRef(private val receiver: ElnoViaCoordinatorImpl) : suspend (String) -> Unit {
    override suspend fun invoke(bookingId: String) {
        receiver.bookingCancelled(bookingId)
    }
}
