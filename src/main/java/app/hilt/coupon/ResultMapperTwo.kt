/*
 * Maps any AppError to PromoCodeExpiredError, without reading which error it was.
 */
package app.hilt.coupon

import app.dialogs.PromoCodeExpiredError
import app.error.AppError

object ResultMapperTwo : (AppError) -> PromoCodeExpiredError {
    override fun invoke(p1: AppError): PromoCodeExpiredError {
        return PromoCodeExpiredError
    }
}
