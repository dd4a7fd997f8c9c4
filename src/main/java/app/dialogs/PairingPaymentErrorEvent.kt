/*
 * Fixed-text error dialog with an optional dismiss callback, null by default.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class PairingPaymentErrorEvent(
    override val onDismiss: OnDismissAction = null
) : ErrorDialogEvent(
    titleRes = R.string.pair_pay_payment_error_title,
    messageRes = R.string.pair_pay_payment_error_description
)
