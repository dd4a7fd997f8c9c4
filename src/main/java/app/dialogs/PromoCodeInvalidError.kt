/*
 * Singleton invalid promo code error dialog with fixed texts and null callbacks.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PromoCodeInvalidError: ErrorDialogEvent(
    titleRes = R.string.promo_code_invalid_error_title,
    messageRes = R.string.promo_code_invalid_error_description
)
