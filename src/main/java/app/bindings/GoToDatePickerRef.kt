package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime

/**
 * Passes both times to the date picker unchanged, in argument order.
 */
class GoToDatePickerRef(private val receiver: PlaceBookingCoordinatorImpl) :
    suspend (ZonedDateTime, ZonedDateTime) -> Unit {
    override suspend fun invoke(p1: ZonedDateTime, p2: ZonedDateTime) {
        receiver.goToDatePicker(p1, p2)
    }
}
