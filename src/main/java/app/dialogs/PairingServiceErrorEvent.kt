/*
 * Fixed-text error dialog whose only supplied callback is an optional dismiss action.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class PairingServiceErrorEvent(
    override val onDismiss: OnDismissAction = null
) : ErrorDialogEvent(
    titleRes = R.string.pair_pay_service_error_title,
    messageRes = R.string.pair_pay_service_error_description
)
