package offer

import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.fare2.DomainFare
import app.result.Result
import offerstore.OfferStoreImpl

/** The fare offered for the ride being made (the pairing finalization shows it). */
interface OfferUseCase {
    suspend fun fetch(): Result<DomainFare>
}

/**
 * The paired ride's fare: the one the booking already carries, else the fare of its offer for the
 * booking's pickup and destination (through the offer store); an error when it has neither.
 */
class CurrentBookingOfferUseCase(
    private val currentBooking: CurrentBookingSource,
    private val offerStore: OfferStoreImpl,
) : OfferUseCase {
    override suspend fun fetch(): Result<DomainFare> {
        val booking = currentBooking.getCurrentBooking()
        val fare = booking.fare ?: booking.offer?.let { offerStore.loadFare(it) }
        return if (fare != null) Result.ResultSuccess(fare) else Result.ResultError(AppError("No fare for the current booking."))
    }
}
