package elnovia.call

import app.currentbooking.CurrentBookingSource
import bookingsource.BookingFetcher
import bookingstatus.BookingStatus2

/**
 * The ride's booking as the call sheet reads it: fetched fresh (the driver and the driver's phone
 * come with the backend's booking, not the session's draft).
 */
class CallBookingSource(private val fetcher: BookingFetcher) : CurrentBookingSource {
    override suspend fun fetchCurrentBooking(): BookingStatus2 = fetcher.fetch()
}
