/*
 * Maps any AppError to PromoCodeInvalidError, without reading which error it was.
 */
package app.hilt.coupon

import app.dialogs.PromoCodeInvalidError
import app.error.AppError

object ResultMapperOne : (AppError) -> PromoCodeInvalidError {
    override fun invoke(p1: AppError): PromoCodeInvalidError {
        return PromoCodeInvalidError
    }
}
