package app.payment.methods2

import app.result.Result
import app.session.SessionProvider

/**
 * What the offer flow's payment method list does once a method is chosen (and saved as the default):
 * the booking being made (not yet placed) forgets the method it had, so that the offer screen,
 * reading its method again ([onSelected]), takes the chosen one.
 */
class OfferPaymentMethodSelected(
    private val session: SessionProvider,
    private val onSelected: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        (session.getSessionState() as? Result.ResultSuccess)?.data
            ?.takeIf { it.bookingId == null }
            ?.paymentMethod = null
        onSelected()
    }
}
