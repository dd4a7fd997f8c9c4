package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

/**
 * Suspend adapter; start and end are forwarded in order to the delivery date picker, whose result
 * (the date picked) it answers.
 */
class GoToDatePickerRef3(private val receiver: PlaceDeliveryCoordinatorImpl) :
    suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend operator fun invoke(start: ZonedDateTime?, end: ZonedDateTime?): Result<ZonedDateTime?> {
        return receiver.goToDatePicker(start, end)
    }
}
