package app.booking.prebooking

import app.dialogs.ErrorDialogEvent
import app.error.AppError

/**
 * The dialog of a failed prebooking save: the generic dialog with the backend's own message when
 * the error carries one, else the screen's specific dialog.
 */
fun AppError?.createErrorDialog(
    onClick: () -> ErrorDialogEvent,
    onGenericError: (AppError) -> ErrorDialogEvent
): ErrorDialogEvent = if (this?.message != null) onGenericError(this) else onClick()

/** As [createErrorDialog], for callers that post the dialog themselves. */
fun AppError?.handleError(onClick: () -> Unit, onGenericError: (AppError) -> Unit) {
    if (this?.message != null) onGenericError(this) else onClick()
}

/** The screen's own dialog for this error, whatever the backend said. */
fun AppError?.createErrorMessage(onClick: () -> ErrorDialogEvent): ErrorDialogEvent = onClick()
