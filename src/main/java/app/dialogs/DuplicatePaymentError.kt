package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Singleton with fixed title and message texts and no callbacks.
 */
object DuplicatePaymentError :
    ErrorDialogEvent(
        titleId = R.string.ride_summary_error_duplicate_payment_title,
        messageId = R.string.ride_summary_error_duplicate_payment_message,
    )
