package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Singleton with fixed title and message texts and no callbacks.
 */
object PromoCodeNotSupportedForBusinessPaymentError : ErrorDialogEvent(
    titleId = R.string.promo_code_not_supported_for_business_payment_error_title,
    messageId = R.string.promo_code_not_supported_for_business_payment_error_description,
)
