/*
 * Singleton error dialog event saying that a promo code is not supported when paying with business
 * payment.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PromoCodeNotSupportedForBusinessPaymentError : ErrorDialogEvent(
    titleRes = R.string.promo_code_not_supported_for_business_payment_error_title,
    messageRes = R.string.promo_code_not_supported_for_business_payment_error_description,
)
