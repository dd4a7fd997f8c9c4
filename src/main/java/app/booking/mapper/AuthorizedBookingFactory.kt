/*
 * Builds a BookingRequest from a booking id and an authorization flag, always attaching the client
 * secret of the RequestBookingResponse given at construction.
 */
package app.booking.mapper

import com.belronex.core.data.model.booking.network.RequestBookingResponse
import app.booking.domain.BookingRequest

class AuthorizedBookingFactory(
    private val response: RequestBookingResponse
) : Function2<String, Boolean, BookingRequest> {

    override fun invoke(bookingId: String, authorizationRequired: Boolean): BookingRequest {
        return BookingRequest(bookingId, authorizationRequired, response.authorizationClientSecret)
    }
}
