/*
 * Contract for loading one page of bookings by its page number.
 */
package bookings

import app.booking.BookingsResult

interface BookingsFetcher {
    suspend fun fetchBookings(pageNumber: Int): BookingsResult
}
