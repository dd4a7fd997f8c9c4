/*
 * Singleton promo code account cash error dialog with fixed texts; all callbacks stay null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PromoCodeAccountCashError: ErrorDialogEvent(
    titleRes = R.string.promo_code_account_cash_error_title,
    messageRes = R.string.promo_code_account_cash_error_description
)
