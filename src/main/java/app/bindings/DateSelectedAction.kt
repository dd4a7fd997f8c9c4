package app.bindings

import app.booking.prebooking.DateSelectionRefresh
import app.booking.prebooking.PrebookingScreenViewModel
import coroutines.CoroutineLauncher
import analytics.AnalyticsClientRegistry
import dispatchers.DispatchersIO

/**
 * Turns a date selection on the prebooking screen into a no-argument callback that starts a
 * refresh.
 */
internal class DateSelectedAction(
    private val receiver: PrebookingScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Runs DateSelectionRefresh on the IO dispatcher in the view model's scope; invoke does
        // not wait for it.
        CoroutineLauncher.launch(
            AnalyticsClientRegistry.scopeOf(receiver),
            DispatchersIO.dispatcher,
            0,
            DateSelectionRefresh(receiver, null),
            2,
        )
    }
}
