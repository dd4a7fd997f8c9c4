/*
 * Fixed-text error dialog; the caller may pass a dismiss callback, which defaults to null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class PairingTooManyAttemptsErrorEvent(
    override val onDismiss: OnDismissAction = null
) : ErrorDialogEvent(
    titleRes = R.string.pair_pay_code_too_many_attempts_error_title,
    messageRes = R.string.pair_pay_code_too_many_attempts_error_description,
)
