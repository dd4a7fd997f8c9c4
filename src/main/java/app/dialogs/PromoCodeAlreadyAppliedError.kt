/*
 * Singleton error dialog event for a promo code that has already been applied.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PromoCodeAlreadyAppliedError : ErrorDialogEvent(
    titleRes = R.string.promo_code_already_applied_error_title,
    messageRes = R.string.promo_code_already_applied_error_description,
)
