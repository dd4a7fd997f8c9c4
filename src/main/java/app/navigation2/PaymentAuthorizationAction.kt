package app.navigation2

import androidx.core.os.bundleOf
import fi.taksitampere.mobile.R

/**
 * Opens the payment authorization of the booking (selector 3): the payment method to authorize and
 * the client secret of its payment intent go to BookingPaymentAuthorizationFragmentArgs.
 */
class PaymentAuthorizationAction(
    selector: Int,
    paymentMethodId: String?,
    clientSecret: String?,
    host: NavigationHost,
) : NavigationStep(Runnable {
    host.getNavController()?.navigate(
        R.id.nav_graph_booking_booking_payment_authorization,
        bundleOf("authorizationPaymentMethodId" to paymentMethodId, "authorizationClientSecret" to clientSecret)
    )
}, "PaymentAuthorizationAction $selector")
