package app.bindings

import app.history.HistoryCoordinatorImpl
import app.result.Result
import java.time.ZonedDateTime

/**
 * Exposes the history coordinator's date picker (initial date, latest date) as a suspend function.
 */
class GoToDatePickerAction(
    private val receiver: HistoryCoordinatorImpl,
) : suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend fun invoke(start: ZonedDateTime?, end: ZonedDateTime?): Result<ZonedDateTime?> {
        // The coordinator's date picker answers the date picked.
        return receiver.pickDate(start, end)
    }
}
