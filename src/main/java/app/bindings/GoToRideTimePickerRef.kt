package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

/**
 * Suspend callback of the driver-not-found screen that lets the passenger pick a new ride time
 * (starting from the given one, if any) through the ride coordinator's time picker.
 */
class GoToRideTimePickerRef(private val receiver: ElnoViaCoordinatorImpl) :
    suspend (ZonedDateTime?) -> Result<ZonedDateTime> {
    override suspend fun invoke(time: ZonedDateTime?): Result<ZonedDateTime> = receiver.checkEstimate(time)
}
