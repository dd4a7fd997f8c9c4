package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime

/**
 * Suspend adapter forwarding the initial time to the booking time picker.
 */
class GoToTimePickerRef4(private val receiver: PlaceBookingCoordinatorImpl) {
    suspend operator fun invoke(time: ZonedDateTime) {
        receiver.goToTimePicker(time)
    }
}
