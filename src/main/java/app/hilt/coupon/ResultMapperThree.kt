/*
 * Maps every AppError, whatever its kind, to PromoCodeAlreadyAppliedError; the input is never
 * read.
 */
package app.hilt.coupon

import app.dialogs.PromoCodeAlreadyAppliedError
import app.error.AppError

object ResultMapperThree : (AppError) -> PromoCodeAlreadyAppliedError {
    override fun invoke(p1: AppError): PromoCodeAlreadyAppliedError {
        return PromoCodeAlreadyAppliedError
    }
}
