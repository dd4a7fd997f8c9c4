/*
 * Confirmation dialog event for deleting the account, with delete and cancel button labels. The
 * caller must supply positiveAction, which has no default but may be null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class DeleteAccountConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
) : ErrorDialogEvent(
    titleRes = R.string.delete_account_confirmation_dialog_title,
    messageRes = R.string.delete_account_confirmation_dialog_message,
    actionRes = R.string.delete_label,
    secondaryActionRes = R.string.dialog_button_cancel,
)
