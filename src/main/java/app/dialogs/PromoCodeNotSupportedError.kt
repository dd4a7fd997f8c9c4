package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Singleton error dialog event that carries only fixed title and message string resources.
 */
object PromoCodeNotSupportedError : ErrorDialogEvent(
    titleRes = R.string.promo_code_not_supported_error_title,
    messageRes = R.string.promo_code_not_supported_error_description
)
