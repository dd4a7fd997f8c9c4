package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

/**
 * Suspend adapter; start and end are forwarded in order to the booking date picker, whose result
 * (the date picked) it answers.
 */
class GoToDatePickerRef4(private val receiver: PlaceBookingCoordinatorImpl) :
    suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend fun invoke(start: ZonedDateTime?, end: ZonedDateTime?): Result<ZonedDateTime?> {
        return receiver.goToDatePicker(start, end)
    }
}
