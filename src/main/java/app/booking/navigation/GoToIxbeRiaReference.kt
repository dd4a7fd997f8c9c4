/*
 * Adapts BookingView.openUrl into a one-argument callback that opens the given URL string.
 */
package app.booking.navigation

import app.intent.BookingView

class GoToIxbeRiaReference(
    private val receiver: BookingView,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.openUrl(p1)
    }
}
