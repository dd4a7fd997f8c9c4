package com.belronex.core.data.model.booking.network

/**
 * The answer to a booking request: the booking's id, whether it still has to be confirmed, and
 * the client secret of the payment authorization when one is needed.
 */
data class RequestBookingResponse(
    val bookingId: String? = null,
    val requiresConfirmation: Boolean? = null,
    val authorizationClientSecret: String? = null,
)
