package app.bindings

import app.booking.prebooking.DateSelectionRefresh
import app.history.prebook.PrebookingActionsViewModel
import coroutines.CoroutineLauncher
import analytics.AnalyticsClientRegistry
import dispatchers.DispatchersIO

/**
 * The receiver is typed Any and is only checked when invoked, not when this is built.
 */
internal class DestinationAddressSetAction(
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        // A receiver that is not a PrebookingActionsViewModel fails here with ClassCastException.
        val viewModel = receiver as PrebookingActionsViewModel
        // Reads the prebooking again (DateSelectionRefresh) on the IO dispatcher; invoke returns before it
        // finishes.
        CoroutineLauncher.launch(
            AnalyticsClientRegistry.scopeOf(viewModel),
            DispatchersIO.dispatcher,
            block = { DateSelectionRefresh(viewModel)() },
        )
    }
}
