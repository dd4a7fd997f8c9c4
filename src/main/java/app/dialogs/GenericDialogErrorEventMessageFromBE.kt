/*
 * Error dialog whose title and message text are taken from the given AppError when the event is
 * built, with every callback optional and null by default.
 */
package app.dialogs

import app.error.AppError

data class GenericDialogErrorEventMessageFromBE(
    val appError: AppError,
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val positiveAction: (() -> Unit)? = null,
    override val onCancel: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleString = appError.title,
    messageString = appError.message
)
