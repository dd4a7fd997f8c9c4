package app.bindings

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation

/**
 * Opens the history coordinator's time picker, taking the initial time and a Continuation.
 */
internal class CalendarTimePickerAction(
    private val receiver: HistoryCoordinatorImpl,
) : Function2<ZonedDateTime, Continuation<*>, Any?> {
    override fun invoke(time: ZonedDateTime, continuation: Continuation<*>): Any? {
        // The result is returned as given, so the caller sees any suspension.
        return (receiver as HistoryCoordinator).goToTimePicker(time, continuation)
    }
}
