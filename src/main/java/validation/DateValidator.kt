package validation

import app.result.UiState
import java.time.ZonedDateTime

/**
 * Checks a pickup date chosen on a date sheet and keeps it: [UiState.UiIdle] when it was taken,
 * [UiState.UiError] when it can't be (in the past, beyond the booking window, no booking).
 */
interface DateValidator {
    suspend fun validate(date: ZonedDateTime?): UiState
}
