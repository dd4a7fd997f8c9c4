/*
 * Fixed-text error dialog; the optional dismiss callback is both overridden and handed to the base
 * constructor.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class ChallengeExpiredError(
    override val onDismiss: OnDismissAction = null,
) : ErrorDialogEvent(
    titleRes = R.string.error_loginSignUp_challenge_expired_title,
    messageRes = R.string.error_loginSignUp_challenge_expired_message,
    onDismiss = onDismiss
)
