/*
 * Lets a caller holding a raw Continuation run goToTimePicker(time) on the booking coordinator,
 * wrapped in a suspend lambda.
 */
package app.bindings

import app.result.Result
import app.navigation2.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class TimePickerAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function2<ZonedDateTime, Continuation<*>, Any?> {
    override fun invoke(time: ZonedDateTime, continuation: Continuation<*>): Any? {
        // Returns the Result directly if the lambda completes at once, otherwise
        // COROUTINE_SUSPENDED, later resuming the given continuation with it.
        @Suppress("UNCHECKED_CAST")
        return (suspend { receiver.goToTimePicker(time) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<ZonedDateTime>>)
    }
}
