package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

/**
 * Suspend adapter forwarding the initial time to the booking time picker; answers the time picked.
 */
class GoToTimePickerRef4(private val receiver: PlaceBookingCoordinatorImpl) :
    suspend (ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend fun invoke(time: ZonedDateTime?): Result<ZonedDateTime?> {
        return receiver.checkSlot(time)
    }
}
