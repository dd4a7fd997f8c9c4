/*
 * Error dialog event for expired credentials. Both callbacks default to null, and onDismiss is
 * also forwarded to the base constructor.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class SessionExpiredError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : ErrorDialogEvent(
    titleRes = R.string.error_loginSignUp_credential_expired_title,
    messageRes = R.string.error_loginSignUp_credential_expired_message,
    onDismiss = onDismiss,
)
