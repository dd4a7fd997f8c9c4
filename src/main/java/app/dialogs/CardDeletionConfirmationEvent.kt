/*
 * Two-button dialog event with fixed texts; only the positive callback is supplied, none for the
 * secondary button.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class CardDeletionConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
) : ErrorDialogEvent(
    titleRes = R.string.payments_dialog_title_deletion,
    messageRes = R.string.payments_dialog_text_deletion,
    actionRes = R.string.payments_dialog_button_deletionYes,
    secondaryActionRes = R.string.payments_dialog_button_deletionNo
)
