package com.belronex.core.data.model.ratings

/**
 * One feedback tag offered with a rating (GET /v1/feedbacks): the text shown in the passenger's
 * language and the value sent back in [CreateRatingRequestBody.feedbacks]. Either may be missing.
 */
data class RatingFeedback(
    val text: String? = null,
    val value: String? = null,
)
