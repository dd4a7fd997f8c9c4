package app.booking.domain

import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody

/**
 * A change to a placed booking: which booking and the request body that replaces its request.
 */
data class DomainBookingUpdateRequest(
    val bookingId: String,
    val createBookingRequestBody: CreateUpdateBookingRequestBody,
) {
    val requestBody: CreateUpdateBookingRequestBody get() = createBookingRequestBody
}
