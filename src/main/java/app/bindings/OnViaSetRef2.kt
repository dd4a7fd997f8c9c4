/*
 * Each invocation launches a coroutine in the prebooking view model's scope on the IO dispatcher.
 * That coroutine builds an OnViaSetCoroutine for the view model and calls its run().
 */
package app.bindings

import app.analytics.AnalyticsClientRegistry
import app.booking.prebooking.OnViaSetCoroutine
import app.booking.prebooking.PrebookingScreenViewModel
import app.coroutine.CoroutineLauncher
import app.coroutine.DispatchersIO

class OnViaSetRef2(private val receiver: PrebookingScreenViewModel) : Function0<Unit> {
    override fun invoke() {
        // A new OnViaSetCoroutine is created inside the block on every invocation, not shared
        // between calls.
        CoroutineLauncher.launch(
            scope = AnalyticsClientRegistry.viewModelScope(receiver),
            dispatcher = DispatchersIO.io,
            block = { OnViaSetCoroutine(receiver).run() },
        )
    }
}
