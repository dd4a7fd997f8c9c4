/*
 * Error dialog event for a failed pre-authorisation. The caller must pass onDismiss, though it may
 * be null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class PreauthErrorEvent(
    override val onDismiss: (() -> Unit)?,
) : ErrorDialogEvent(
    titleRes = R.string.elnoVia_dialog_title_preAuthFailed,
    messageRes = R.string.elnoVia_dialog_text_preAuthFailed,
)
