package app.elnovia

import app.dialogs.CancellationErrorEvent
import errors.AppError

/**
 * Every input, including null, maps to the same CancellationErrorEvent.
 */
object DefaultErrorMapper : (AppError?) -> CancellationErrorEvent? {
    override fun invoke(appError: AppError?): CancellationErrorEvent {
        return CancellationErrorEvent
    }
}
