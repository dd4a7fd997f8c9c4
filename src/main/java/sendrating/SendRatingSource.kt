package sendrating

import app.result.Result

/**
 * Sends the passenger's rating of a ride: the stars, an optional comment and the chosen feedback
 * tags (their values), with the language the tags were shown in.
 */
interface SendRatingSource {
    suspend fun sendRating(
        bookingRef: String?,
        rating: Float,
        comment: String?,
        selectedIds: List<String?>,
        language: String?
    ): Result<Unit>
}
