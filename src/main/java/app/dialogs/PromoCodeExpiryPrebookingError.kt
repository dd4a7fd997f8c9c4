package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Singleton with fixed title and message texts and no callbacks.
 */
object PromoCodeExpiryPrebookingError : ErrorDialogEvent(
    titleId = R.string.promo_code_expiry_prebooking_error_title,
    messageId = R.string.promo_code_expiry_prebooking_error_description,
)
