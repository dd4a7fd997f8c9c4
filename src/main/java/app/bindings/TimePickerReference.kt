package app.bindings

import app.history.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation

/**
 * Two-argument suspending callback: the time to show and the caller's continuation.
 */
internal class TimePickerReference(
    private val receiver: HistoryCoordinatorImpl,
) : Function2<ZonedDateTime, Continuation<*>, Any?> {
    /**
     * Both arguments pass straight to goToTimePicker; its result, possibly a suspension marker, is
     * returned.
     */
    override operator fun invoke(
        p1: ZonedDateTime,
        p2: Continuation<*>,
    ): Any? = receiver.goToTimePicker(p1, p2)
}
