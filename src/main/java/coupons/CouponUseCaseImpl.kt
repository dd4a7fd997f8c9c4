package coupons

import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.result.Result
import coupon.CouponUseCase

/**
 * The coupon put on the booking being made; an error when it has none.
 */
class CouponUseCaseImpl(
    private val currentBooking: CurrentBookingSource,
) : CouponUseCase {
    override suspend fun getCoupon(): Result<DomainCoupons> =
        currentBooking.getCurrentBooking().coupon?.let { Result.ResultSuccess(it) }
            ?: Result.ResultError(AppError("No coupon on the booking."))
}
