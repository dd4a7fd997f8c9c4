/*
 * Suspending contract for confirming a booking by id with an If-Match header value and for sending
 * a create or update body to a path, each wrapped in Result.
 */
package booking.datasource

import app.result.Result
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse

interface BookingNetworkDataSource {
    suspend fun confirmBooking(
        bookingId: String,
        ifMatchHeader: String
    ): Result<ConfirmBookingResponse>

    suspend fun requestBooking(
        path: String,
        requestBody: CreateUpdateBookingRequestBody
    ): Result<RequestBookingResponse>
}
