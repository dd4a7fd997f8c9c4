package app.booking

import app.booking.domain.DomainBooking
import app.error.AppError

/**
 * One page of the booking history: the bookings it holds and whether it is the last page
 * ([isLastPage]: no "next" link came with it), or the failure that stopped the read.
 */
sealed class BookingsResult {
    data class Success(val bookings: List<DomainBooking>, val isLastPage: Boolean) : BookingsResult() {
        /** Another page follows this one. */
        val hasMorePages: Boolean get() = !isLastPage
    }

    /** The page could not be read. */
    open class Failure(val error: AppError) : BookingsResult()

    /** The failure under the name the network data source builds it by. */
    class Error(error: AppError) : Failure(error)
}
