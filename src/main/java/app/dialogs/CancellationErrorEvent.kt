/*
 * Singleton error dialog with a fixed title and message, and no callbacks of its own.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object CancellationErrorEvent : ErrorDialogEvent(
    titleRes = R.string.cancellation_error_title,
    messageRes = R.string.cancellation_error_description
)
