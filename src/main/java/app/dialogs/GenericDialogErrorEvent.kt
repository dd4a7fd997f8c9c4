/*
 * Generic error dialog event. Its on-shown and dismiss callbacks are both optional and both
 * default to null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class GenericDialogErrorEvent(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : ErrorDialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.generic_error_subtitle,
)
