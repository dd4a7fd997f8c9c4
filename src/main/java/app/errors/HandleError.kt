package app.errors

import app.error.AppError

/**
 * Picks the dialog for a failed request: [onAppError] with the error when the backend sent a message of its own,
 * [onUnknownError] otherwise (no error, or one without a message).
 */
fun AppError?.handleError(onUnknownError: () -> Unit, onAppError: (AppError) -> Unit) {
    if (this?.message != null) onAppError(this) else onUnknownError()
}
