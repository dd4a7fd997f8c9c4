/*
 * Loads a page of bookings whose status is "past" or "cancelled", so cancelled bookings are listed
 * together with past ones.
 */
package bookings

import app.booking.BookingsResult
import search.SearchApi
import java.util.Locale

class PastBookings(
    private val bookingRepository: SearchApi,
) : BookingsFetcher {

    override suspend fun fetchBookings(pageNumber: Int): BookingsResult = searchPagedDefault(
        repo = bookingRepository,
        page = pageNumber,
        statuses = listOf("past", "cancelled"),
        language = Locale.getDefault().language
    )
}
