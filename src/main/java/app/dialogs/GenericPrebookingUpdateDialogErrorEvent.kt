/*
 * Prebooking-update error dialog with the generic error title and prebooking message; only shown
 * and dismiss callbacks can be supplied.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class GenericPrebookingUpdateDialogErrorEvent(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.prebook_generic_error
)
