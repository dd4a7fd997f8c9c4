package booking.datasource

import app.result.Result
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse

/**
 * Booking contract - request, confirm, cancel api calls for a booking
 */
interface ManageBookingService {
    suspend fun requestBooking(body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse>
    /**
     * The reason argument has no default here, so callers must pass it explicitly.
     */
    suspend fun abortWhenPaymentFailed(bookingId: String, reason: String): Result<Unit>
    /**
     * Pair bookings go through their own confirm endpoint, in the pairing implementation.
     */
    suspend fun confirmBooking(
        bookingId: String, lang: String
    ): Result<ConfirmBookingResponse>
}
