/*
 * Presents the coordinator's onPaymentAuthorizationDismissed as a function taking a raw
 * Continuation, which is the JVM form of a suspend call.
 */
package app.bindings

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.coroutines.Continuation

internal class PaymentAuthorizationDismissReference(
    private val receiver: PlaceDeliveryCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    /**
     * Starts on the caller's continuation without interception. It returns the result directly, or
     * COROUTINE_SUSPENDED when the block suspends.
     */
    override operator fun invoke(p1: Continuation<*>): Any? =
        (suspend { receiver.onPaymentAuthorizationDismissed() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
