package app.dialogs

import app.userprofile.ConfirmActionRef
import fi.taksitampere.mobile.R

/**
 * Confirmation with Delete and Cancel buttons; the positive action is provided by override.
 */
data class DeleteAccountConfirmationEvent(
    override val positiveAction: ConfirmActionRef?,
) : ErrorDialogEvent(
    titleId = R.string.delete_account_confirmation_dialog_title,
    messageId = R.string.delete_account_confirmation_dialog_message,
    positiveTextId = R.string.delete_label,
    negativeTextId = R.string.dialog_button_cancel,
)
