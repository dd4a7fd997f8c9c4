package com.belronex.core.data.model.ratings

/**
 * Gson body of POST /v1/ratings/bookings/{bookingId}: the passenger's stars for the ride, an
 * optional comment and the values of the feedback tags chosen (GET /v1/feedbacks).
 */
data class CreateRatingRequestBody(
    val rate: Int,
    val comment: String? = null,
    val feedbacks: List<String> = emptyList(),
)
