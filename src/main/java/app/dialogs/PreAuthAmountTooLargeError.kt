/*
 * Singleton error dialog event for a pre-authorisation amount that is too large.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PreAuthAmountTooLargeError : ErrorDialogEvent(
    titleRes = R.string.pre_auth_amount_too_large_error_title,
    messageRes = R.string.pre_auth_amount_too_large_error_message,
)
