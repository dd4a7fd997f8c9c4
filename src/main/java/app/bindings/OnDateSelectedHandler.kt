/*
 * Reacts to a chosen date by starting two coroutines in the delivery view model's scope on the IO
 * dispatcher. One runs UpdateDateCoroutine and the other runs DateSelectedCoroutine, and each is
 * built fresh from the same view model.
 */
package app.bindings

import app.analytics.AnalyticsClientRegistry
import app.coroutine.CoroutineLauncher
import app.coroutine.DispatchersIO
import app.delivery3.DateSelectedCoroutine
import app.delivery3.DeliveryOrderViewModel3
import app.delivery3.UpdateDateCoroutine

class OnDateSelectedHandler(
    private val receiver: DeliveryOrderViewModel3,
) : Function0<Unit> {
    override fun invoke() {
        CoroutineLauncher.launch(
            scope = AnalyticsClientRegistry.viewModelScope(receiver),
            dispatcher = DispatchersIO.io,
            block = { UpdateDateCoroutine(receiver).invoke() },
        )
        // Nothing here waits for the first launch before starting the second, so this code does
        // not order the date update against the selection step.
        CoroutineLauncher.launch(
            scope = AnalyticsClientRegistry.viewModelScope(receiver),
            dispatcher = DispatchersIO.io,
            block = { DateSelectedCoroutine(receiver).invoke() },
        )
    }
}
