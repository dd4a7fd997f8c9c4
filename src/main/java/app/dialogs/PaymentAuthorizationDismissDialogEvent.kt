/*
 * Two-button yes/cancel prompt with fixed texts; only the positive callback is supplied here, null
 * by default.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class PaymentAuthorizationDismissDialogEvent(
    override val positiveAction: (() -> Unit)? = null
) : ErrorDialogEvent (
    titleRes = R.string.elnoVia_backbutton_prompt_title,
    messageRes = R.string.elnoVia_backbutton_prompt_message,
    actionRes = R.string.dialog_button_yes,
    secondaryActionRes = R.string.dialog_button_cancel,
)
