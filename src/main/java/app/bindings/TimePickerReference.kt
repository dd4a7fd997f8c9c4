/*
 * Adapts the history coordinator's goToTimePicker into a two-argument function: a ZonedDateTime
 * plus the raw Continuation that a suspend call takes on the JVM.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class TimePickerReference(
    private val receiver: HistoryCoordinatorImpl,
) : Function2<ZonedDateTime, Continuation<*>, Any?> {
    override operator fun invoke(
        p1: ZonedDateTime,
        p2: Continuation<*>,
    ): Any? {
        // The lambda captures p1, so the chosen time reaches goToTimePicker. p2 receives the
        // result, or the call returns COROUTINE_SUSPENDED if it suspends.
        @Suppress("UNCHECKED_CAST")
        return (suspend { receiver.goToTimePicker(p1) })
            .startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
