package bookingsource

import bookingstatus.BookingStatus2

/**
 * Reads the current booking for the ride tracking screens and tells whether it has been placed.
 */
interface BookingFetcher {
    suspend fun fetch(): BookingStatus2
}
