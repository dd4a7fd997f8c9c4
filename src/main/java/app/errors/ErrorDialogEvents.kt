package app.errors

import app.dialogs.ErrorDialogEvent
import app.error.AppError

/**
 * The error dialog for [error] that [builder] makes (one builder per backend error code).
 */
fun buildErrorDialogEvent(error: AppError, builder: (AppError) -> ErrorDialogEvent): ErrorDialogEvent =
    builder(error)
