/*
 * Singleton error dialog event for promo code expiry in relation to a prebooking.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PromoCodeExpiryPrebookingError : ErrorDialogEvent(
    titleRes = R.string.promo_code_expiry_prebooking_error_title,
    messageRes = R.string.promo_code_expiry_prebooking_error_description,
)
