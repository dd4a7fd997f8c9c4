package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime

/**
 * Suspend adapter; start and end are forwarded in order to the booking date picker.
 */
class GoToDatePickerRef4(private val receiver: PlaceBookingCoordinatorImpl) {
    suspend operator fun invoke(start: ZonedDateTime, end: ZonedDateTime) {
        receiver.goToDatePicker(start, end)
    }
}
