/*
 * Presents the coordinator's onDeliveryConfirmed as a function taking a raw Continuation, which is
 * the JVM shape of a suspend call.
 */
package app.bindings

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.coroutines.Continuation

internal class DeliveryConfirmedReference(
    private val receiver: PlaceDeliveryCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    /**
     * Starts the block on the caller's continuation without interception. It returns the block's
     * result directly, or COROUTINE_SUSPENDED if the block suspends.
     */
    override operator fun invoke(p1: Continuation<*>): Any? =
        (suspend { receiver.onDeliveryConfirmed() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
