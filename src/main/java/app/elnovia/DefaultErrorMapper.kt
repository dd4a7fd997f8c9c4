/*
 * Maps every error, including null, to the same CancellationErrorEvent object.
 */
package app.elnovia

import app.dialogs.CancellationErrorEvent
import app.error.AppError

object DefaultErrorMapper : (AppError?) -> CancellationErrorEvent? {
    override fun invoke(appError: AppError?): CancellationErrorEvent {
        return CancellationErrorEvent
    }
}
