/*
 * Adapts BookingView.onCreditCardActionsDismissed into a no-argument callback that forwards each
 * call.
 */
package app.booking.navigation

import app.intent.BookingView

class OnCreditCardActionsDismissedReference(
    private val receiver: BookingView,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onCreditCardActionsDismissed()
    }
}
