package app.dialogs

import app.paymentauthorization.PreAuthErrorDismissFunction
import fi.taksitampere.mobile.R

/**
 * The dismiss function is only overridden here, not passed to the base constructor.
 */
data class PreauthErrorEvent(
    override val onDismiss: PreAuthErrorDismissFunction?,
) : ErrorDialogEvent(
    titleId = R.string.elnoVia_dialog_title_preAuthFailed,
    messageId = R.string.elnoVia_dialog_text_preAuthFailed,
)
