/*
 * Returns the tip of the current booking as a TipRepository. It reads the booking status from the
 * in-memory source and succeeds only for a placed booking that carries a tip; any other status
 * gives an error result.
 */
package app.galrevel

import amount.AmountModel
import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.result.Result
import apperror.AppError
import bookingstatus.BookingStatus2 as BookingStatus
import tip.TipRepository

class GalreVelUseCase(repository: FetchCurrentInMemoryBookingUseCaseImpl) : TipRepository {

    private val repository: CurrentBookingSource = repository

    override suspend fun fetchTip(isStandaloneCheckout: Boolean): Result<AmountModel> =
        when (val currentBookingStatus = repository.fetchCurrentBooking()) {

            is BookingStatus.PlacedBooking ->
                when (val tip = currentBookingStatus.domainBooking.tip) {
                    // A placed booking with no tip counts as an error, not as a zero amount.
                    null -> Result.ResultError(AppError("Failed to get current booking tip"))
                    else -> Result.ResultSuccess(tip)
                }

            is BookingStatus.NotPlacedBooking,
            BookingStatus.NoBooking -> Result.ResultError(AppError("Booking is not yet placed, unable to get tip"))

        }

}
