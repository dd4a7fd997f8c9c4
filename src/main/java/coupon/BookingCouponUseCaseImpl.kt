/*
 * Reads the current booking and returns its coupon as a success. A booking whose coupon is null,
 * or no booking at all, gives an error result instead. Placed and not-placed bookings are handled
 * the same way.
 */
package coupon

import apperror.AppError
import bookingstatus.BookingStatus2 as BookingStatus
import app.currentbooking.CurrentBookingSource
import app.result.Result
import vouchers.DomainCoupons

class BookingCouponUseCaseImpl(
    private val couponRepository: CurrentBookingSource,
) : CouponUseCase {
    override suspend fun getCoupon(): Result<DomainCoupons> {
        val coupons = when (val bookingStatus = couponRepository.fetchCurrentBooking()) {
            is BookingStatus.NotPlacedBooking -> bookingStatus.domainBooking.coupon
            is BookingStatus.PlacedBooking -> bookingStatus.domainBooking.coupon
            is BookingStatus.NoBooking, -> null
        }
        return coupons?.let {
            Result.ResultSuccess(it)
        } ?: Result.ResultError(
            AppError("No coupon available for current booking"),
        )
    }
}
