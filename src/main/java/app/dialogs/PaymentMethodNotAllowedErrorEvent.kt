/*
 * Singleton error dialog event with fixed title and message resources only.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PaymentMethodNotAllowedErrorEvent : ErrorDialogEvent(
    titleRes = R.string.payment_method_not_allowed_error_title,
    messageRes = R.string.payment_method_not_allowed_error_message
)
