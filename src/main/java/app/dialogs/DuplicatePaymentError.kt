/*
 * Singleton ride-summary error dialog event for a duplicate payment, made only of title and
 * message resources.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object DuplicatePaymentError :
    ErrorDialogEvent(
        titleRes = R.string.ride_summary_error_duplicate_payment_title,
        messageRes = R.string.ride_summary_error_duplicate_payment_message,
    )
