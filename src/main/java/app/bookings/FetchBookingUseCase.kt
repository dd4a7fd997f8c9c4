package app.bookings

import app.banners.BannerRepository
import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.common.flow.TipLoader
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.result.Result

/**
 * The ride the pickup sheet asks the passenger to rate: the current booking once it is completed,
 * as long as it has no rating yet and its rating banner was not closed; once the booking screen
 * started over, the placed booking the session held last ([lastPlaced]).
 */
class FetchBookingUseCase(
    private val currentBookingSource: CurrentBookingSource,
    private val bannerRepository: BannerRepository,
    private val lastPlaced: () -> DomainBooking? = { null },
) : TipLoader<DomainBooking> {

    override suspend fun load(): Result<DomainBooking> {
        val booking = currentBookingSource.getCurrentBooking().takeIf { it.bookingId != null } ?: lastPlaced() ?: DomainBooking()
        return if (booking.status == BookingStatus2.COMPLETED &&
            booking.rating == null &&
            !bannerRepository.isRatingBannerDismissed(booking.bookingId)
        ) {
            Result.ResultSuccess(booking)
        } else {
            Result.ResultError(AppError("No completed ride to rate"))
        }
    }
}
