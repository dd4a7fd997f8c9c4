/*
 * Loads a page of bookings with status "current", in the device default locale's language, through
 * the shared paged search.
 */
package bookings

import app.booking.BookingsResult
import search.SearchApi
import java.util.Locale

class CurrentBookings(
    private val bookingRepository: SearchApi,
) : BookingsFetcher {

    override suspend fun fetchBookings(pageNumber: Int): BookingsResult = searchPagedDefault(
        repo = bookingRepository,
        page = pageNumber,
        statuses = listOf("current"),
        language = Locale.getDefault().language
    )
}
