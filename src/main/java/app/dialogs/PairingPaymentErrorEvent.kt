package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Pair-pay payment failure; onDismiss is optional and defaults to nothing.
 */
data class PairingPaymentErrorEvent(
    override val onDismiss: OnDismissAction = null
) : ErrorDialogEvent(
    titleResId = R.string.pair_pay_payment_error_title,
    descriptionResId = R.string.pair_pay_payment_error_description
)
