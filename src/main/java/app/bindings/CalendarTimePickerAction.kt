package app.bindings

import app.history.HistoryCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

/**
 * Opens the history coordinator's time picker with the initial time; answers the time picked.
 */
class CalendarTimePickerAction(
    private val receiver: HistoryCoordinatorImpl,
) : suspend (ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend fun invoke(time: ZonedDateTime?): Result<ZonedDateTime?> {
        // The coordinator's time picker answers the time picked.
        return receiver.pickTime(time)
    }
}
