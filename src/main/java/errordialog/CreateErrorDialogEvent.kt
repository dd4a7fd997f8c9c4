package errordialog

import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

/**
 * An error dialog whose title and message are the ones the backend sent with [error];
 * [onDismiss] runs when the dialog is dismissed.
 */
fun createErrorDialogEvent(error: AppError, onDismiss: () -> Unit): ErrorDialogEvent =
    GenericDialogErrorEventMessageFromBE(appError = error, onDismiss = onDismiss)
