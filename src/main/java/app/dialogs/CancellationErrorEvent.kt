package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Stateless singleton error with fixed texts and no callbacks.
 */
object CancellationErrorEvent : ErrorDialogEvent(
    titleResId = R.string.cancellation_error_title,
    descriptionResId = R.string.cancellation_error_description
)
