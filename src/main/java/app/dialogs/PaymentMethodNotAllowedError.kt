/*
 * Singleton payment-method-not-allowed error dialog with fixed texts; every callback keeps its
 * null default.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PaymentMethodNotAllowedError: ErrorDialogEvent(
    titleRes = R.string.ride_summary_error_payment_method_not_allowed_title,
    messageRes = R.string.ride_summary_error_payment_method_not_allowed_message
)
