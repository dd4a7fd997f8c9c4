/*
 * Hands CoroutineLauncher.launch a block that builds PaymentSelectedCoroutine for the delivery
 * order view model and invokes it, using the scope AnalyticsClientRegistry.scopeOf returns and the
 * IO dispatcher.
 */
package app.bindings

import app.delivery3.DeliveryOrderViewModel3
import app.delivery3.PaymentSelectedCoroutine
import coroutines.CoroutineLauncher
import analytics.AnalyticsClientRegistry
import dispatchers.DispatchersIO

internal class PaymentSelectedSignalAction(
    private val receiver: DeliveryOrderViewModel3,
) : Function0<Unit> {
    override fun invoke() {
        CoroutineLauncher.launch(
            AnalyticsClientRegistry.scopeOf(receiver),
            DispatchersIO.dispatcher,
            block = { PaymentSelectedCoroutine(receiver)() },
        )
    }
}
