package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Prompt shown on back press during payment authorization; yes runs positiveAction, cancel just
 * closes.
 */
data class PaymentAuthorizationDismissDialogEvent(
    val positiveAction: (() -> Unit)? = null
) : ErrorDialogEvent (
    titleResId = R.string.elnoVia_backbutton_prompt_title,
    descriptionResId = R.string.elnoVia_backbutton_prompt_message,
    actionResId = R.string.dialog_button_yes,
    optionalActionResId = R.string.dialog_button_cancel,
) {
    /**
     * Null positiveAction leaves the yes button without an effect.
     */
    override val onPositiveAction: OnPositiveAction
        get() = positiveAction
}
