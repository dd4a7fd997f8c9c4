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
     * The lang argument has no default here, so callers must pass it explicitly, even as null.
     */
    suspend fun cancelBooking(bookingId: String, lang: String?): Result<Unit>
    /**
     * Pair bookings go through their own confirm endpoint.
     */
    suspend fun confirmPairBooking(
        bookingId: String, lang: String? = null
    ): Result<ConfirmBookingResponse>
}
