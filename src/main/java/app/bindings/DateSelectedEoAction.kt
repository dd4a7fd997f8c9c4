/*
 * Hands CoroutineLauncher.launch a block running DateSelectionRefresh on the view model, with the
 * scope AnalyticsClientRegistry.scopeOf gives for it and the IO dispatcher.
 */
package app.bindings

import app.booking.prebooking.DateSelectionRefresh
import app.history.prebook.PrebookingActionsViewModel
import coroutines.CoroutineLauncher
import analytics.AnalyticsClientRegistry
import dispatchers.DispatchersIO

internal class DateSelectedEoAction(
    private val receiver: PrebookingActionsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        CoroutineLauncher.launch(
            AnalyticsClientRegistry.scopeOf(receiver),
            DispatchersIO.dispatcher,
            block = { DateSelectionRefresh(receiver)() },
        )
    }
}
