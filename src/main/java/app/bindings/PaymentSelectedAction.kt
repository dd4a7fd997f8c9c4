/*
 * Starts OnPaymentSelectedCoroutine for the pairing finalization view model through
 * CoroutineLauncher.launch, with the scope from AnalyticsClientRegistry.scopeOf and the IO
 * dispatcher.
 */
package app.bindings

import coroutines.CoroutineLauncher
import analytics.AnalyticsClientRegistry
import dispatchers.DispatchersIO
import pairing.finalization.OnPaymentSelectedCoroutine
import pairing.finalization.PairingFinalizationViewModelImpl

internal class PaymentSelectedAction(
    private val receiver: PairingFinalizationViewModelImpl,
) : Function0<Unit> {
    override fun invoke() {
        // A fresh OnPaymentSelectedCoroutine, built with null as its second argument, is created
        // on every invoke.
        CoroutineLauncher.launch(
            AnalyticsClientRegistry.scopeOf(receiver),
            DispatchersIO.dispatcher,
            0,
            OnPaymentSelectedCoroutine(receiver, null),
            2,
        )
    }
}
