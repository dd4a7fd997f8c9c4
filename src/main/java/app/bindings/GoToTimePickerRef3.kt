package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl
import java.time.ZonedDateTime

/**
 * Suspend adapter forwarding the initial time to the delivery time picker.
 */
class GoToTimePickerRef3(private val receiver: PlaceDeliveryCoordinatorImpl) {
    suspend operator fun invoke(time: ZonedDateTime) {
        receiver.goToTimePicker(time)
    }
}
