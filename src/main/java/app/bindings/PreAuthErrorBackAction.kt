/*
 * Calls onBackFromPaymentAuthorizationOnPreAuthError synchronously; the Continuation argument is
 * never read and invoke returns Unit.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation

internal class PreAuthErrorBackAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<Continuation<*>, Unit> {
    override fun invoke(continuation: Continuation<*>) {
        receiver.onBackFromPaymentAuthorizationOnPreAuthError()
    }
}
