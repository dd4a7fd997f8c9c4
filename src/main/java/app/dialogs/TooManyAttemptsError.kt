/*
 * Too-many-attempts login and sign-up error dialog; the optional onDismiss is both overridden and
 * passed to the base constructor.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class TooManyAttemptsError(override val onDismiss: (() -> Unit)? = null) : ErrorDialogEvent(
    titleRes = R.string.error_loginSignUp_too_many_attempts_title,
    messageRes = R.string.error_loginSignUp_too_many_attempts_message,
    onDismiss = onDismiss
)
