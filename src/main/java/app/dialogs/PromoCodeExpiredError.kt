/*
 * Singleton error dialog event for a promo code that has expired.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PromoCodeExpiredError : ErrorDialogEvent(
    titleRes = R.string.promo_code_expired_error_title,
    messageRes = R.string.promo_code_expired_error_description,
)
