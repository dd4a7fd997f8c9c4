package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.coroutines.Continuation

/**
 * Suspending callback passing its continuation on to the payment authorization dismissal.
 */
internal class PaymentAuthorizationDismissReference(
    private val receiver: PlaceDeliveryCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    override operator fun invoke(p1: Continuation<*>): Any? = receiver.onPaymentAuthorizationDismissed(p1)
}
