/*
 * Singleton ride-summary error dialog event for a declined payment.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PaymentDeclinedError :
    ErrorDialogEvent(
        titleRes = R.string.ride_summary_error_payment_declined_title,
        messageRes = R.string.ride_summary_error_payment_declined_message,
    )
