package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

/**
 * Suspend adapter forwarding the initial time to the delivery time picker; answers the time picked.
 */
class GoToTimePickerRef3(private val receiver: PlaceDeliveryCoordinatorImpl) :
    suspend (ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend operator fun invoke(time: ZonedDateTime?): Result<ZonedDateTime?> {
        return receiver.goToTimePicker(time)
    }
}
