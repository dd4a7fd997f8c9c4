package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

// Bound reference to the booking coordinator's time picker.
class GoToTimePickerRef(private val receiver: PlaceBookingCoordinatorImpl) :
    suspend (ZonedDateTime?) -> Result<ZonedDateTime?> {
  /**
   * Passes the time through to the coordinator's time picker, so the call may suspend; answers the
   * time picked.
   */
  override suspend fun invoke(p1: ZonedDateTime?): Result<ZonedDateTime?> = receiver.checkSlot(p1)
}
