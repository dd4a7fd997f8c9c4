package app.bindings

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation

/**
 * Exposes the history coordinator's date picker as a three-argument function whose last argument
 * is a Continuation.
 */
internal class GoToDatePickerAction(
    private val receiver: HistoryCoordinatorImpl,
) : Function3<ZonedDateTime, ZonedDateTime, Continuation<*>, Any?> {
    override fun invoke(start: ZonedDateTime, end: ZonedDateTime, continuation: Continuation<*>): Any? {
        // Returns the coordinator's result as is, so a suspension marker passes back to the caller
        // unchanged.
        return (receiver as HistoryCoordinator).goToDatePicker(start, end, continuation)
    }
}
