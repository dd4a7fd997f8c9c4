/*
 * Adapts BookingView.goToDelivery into a suspending no-argument function that forwards each call.
 */
package app.booking.navigation

import app.intent.BookingView

class GoToDeliveryReference(
    private val receiver: BookingView,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.goToDelivery()
    }
}
