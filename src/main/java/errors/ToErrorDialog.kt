package errors

import app.dialogs.ErrorDialogEvent
import app.error.AppError

/** The error dialog of this error (its texts, else the generic ones); the button runs [action]. */
fun AppError?.toErrorDialog(action: () -> Unit): ErrorDialogEvent = buildErrorDialog(this, action, DialogDefaults)
