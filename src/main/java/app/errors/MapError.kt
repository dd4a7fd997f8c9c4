package app.errors

import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

/**
 * The dialog for a failed request: the backend's own title and message when it sent a message,
 * else [default]'s dialog (no error, or one without a message).
 */
fun AppError?.mapError(default: () -> ErrorDialogEvent): ErrorDialogEvent =
    if (this?.message != null) GenericDialogErrorEventMessageFromBE(this) else default()
