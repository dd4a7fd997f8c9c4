/*
 * Low-tip error dialog event that pairs a title resource with a runtime message, which may be
 * null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class TipAmountTooLowError(val messageText: String?) : ErrorDialogEvent(
    titleRes = R.string.ride_summary_error_low_tip_payment_title,
    messageString = messageText
)
