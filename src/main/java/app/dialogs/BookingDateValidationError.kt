/*
 * Error dialog event with fixed title and message resources, whose shown and positive callbacks
 * default to null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class BookingDateValidationError(
    override val onShownCallback: (() -> Unit)? = null,
    override val positiveAction: (() -> Unit)? = null,
) : ErrorDialogEvent(
    titleRes = R.string.preBook_dialog_title_notAvailable,
    messageRes = R.string.preBook_dialog_text_7dayslimit
)
