package app.booking.navigation

import app.intent.BookingView

/**
 * Plain callback that opens coupons from the booking view.
 */
class GoToCouponsReference(
    private val receiver: BookingView,
) : Function0<Unit> {
    override fun invoke() {
        receiver.goToCoupons()
    }
}
