package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

/**
 * Passes both times to the date picker unchanged, in argument order; answers the date picked.
 */
class GoToDatePickerRef(private val receiver: PlaceBookingCoordinatorImpl) :
    suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend fun invoke(p1: ZonedDateTime?, p2: ZonedDateTime?): Result<ZonedDateTime?> {
        return receiver.goToDatePicker(p1, p2)
    }
}
