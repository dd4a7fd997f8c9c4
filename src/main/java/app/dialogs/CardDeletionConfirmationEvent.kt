package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Asks whether to delete a card; only the yes button has an action, so no does nothing beyond
 * closing.
 */
data class CardDeletionConfirmationEvent(
    val positiveAction: (() -> Unit)?,
) : ErrorDialogEvent(
    titleResId = R.string.payments_dialog_title_deletion,
    descriptionResId = R.string.payments_dialog_text_deletion,
    actionResId = R.string.payments_dialog_button_deletionYes,
    optionalActionResId = R.string.payments_dialog_button_deletionNo
) {
    /**
     * Yes button runs positiveAction; null leaves the button without an effect.
     */
    override val onPositiveAction: OnPositiveAction
        get() = positiveAction
}
