/*
 * Attaches a coupon to the current booking, but only while that booking is a NotPlacedBooking. The
 * booking is fetched, its coupon is overwritten in place and the whole booking is passed to save,
 * whose UiState becomes the result. Any other status returns a UiError without saving.
 */
package app.coupon2

import app.booking.data.BookingConfirmationService
import app.booking.data.BookingRepositoryImpl
import app.coupon.DomainCoupons
import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.result.UiState
import app.result.UiState.UiError
import bookingstatus.BookingStatus2.NotPlacedBooking

class SetCurrentSelectedCouponUseCaseImpl(
    bookingSource: FetchCurrentInMemoryBookingUseCaseImpl,
    saver: BookingRepositoryImpl
) : SetCurrentSelectedCouponUseCase {

    /**
     * Both dependencies are held as their interface types, so only CurrentBookingSource and
     * BookingConfirmationService members are used here.
     */
    private val bookingSource: CurrentBookingSource = bookingSource
    private val saver: BookingConfirmationService = saver

    override suspend fun setCurrentSelectedCoupon(coupon: DomainCoupons): UiState {

        return when (val currentBooking = bookingSource.fetchCurrentBooking()) {
            is NotPlacedBooking -> {
                val book = currentBooking.domainBooking
                // The fetched object itself is changed before saving.
                book.coupon = coupon
                saver.save(book)
            }
            else -> UiError(AppError("Can only set a coupon on a NotPlacedBooking"))
        }
    }
}
