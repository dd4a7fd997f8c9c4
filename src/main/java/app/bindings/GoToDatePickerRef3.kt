package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl
import java.time.ZonedDateTime

/**
 * Suspend adapter; start and end are forwarded in order to the delivery date picker.
 */
class GoToDatePickerRef3(private val receiver: PlaceDeliveryCoordinatorImpl) {
    suspend operator fun invoke(start: ZonedDateTime, end: ZonedDateTime) {
        receiver.goToDatePicker(start, end)
    }
}
