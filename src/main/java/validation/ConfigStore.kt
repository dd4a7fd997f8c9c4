package validation

import app.date.MaxDateProvider
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import java.time.ZonedDateTime

/**
 * The offer screen's date sheet validator: a null date (ride now) is always taken; a date must lie
 * ahead of now and not after the pre-booking window's end. A taken date becomes the pickup date of
 * the booking being made, kept in the booking session.
 */
class ConfigStore(
    private val session: SessionProvider,
    private val maxDateProvider: MaxDateProvider,
) : DateValidator {

    override suspend fun validate(date: ZonedDateTime?): UiState {
        val booking = when (val state = session.getSessionState()) {
            is Result.Success -> state.data
            is Result.Error -> return UiState.UiError(state.error ?: AppError("No booking being made"))
        }
        if (date != null) {
            if (date.isBefore(ZonedDateTime.now())) return UiState.UiError(AppError("The pickup time has passed"))
            val maxDate = (maxDateProvider.getMaxDate() as? Result.Success)?.data
            if (maxDate != null && date.isAfter(maxDate)) {
                return UiState.UiError(AppError("The pickup time is beyond the booking window"))
            }
        }
        session.createSession(booking.copy(pickupDate = date))
        return UiState.UiIdle
    }
}
