package sendrating

import app.error.AppError
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.ratings.CreateRatingRequestBody

/**
 * The rating screens' use case over the ratings data layer ([app.rating.RatingRepository]):
 * whole stars, the comment (blank sent as none) and the chosen tag values go to
 * POST /v1/ratings/bookings/{id}.
 */
class RatingRepository(private val ratings: app.rating.RatingRepository) : SendRatingSource {

    override suspend fun sendRating(
        bookingRef: String?,
        rating: Float,
        comment: String?,
        selectedIds: List<String?>,
        language: String?
    ): Result<Unit> {
        val bookingId = bookingRef ?: return Result.Error(AppError("Missing booking id"))
        val body = CreateRatingRequestBody(
            rate = rating.toInt(),
            comment = comment?.takeIf { it.isNotBlank() },
            feedbacks = selectedIds.filterNotNull()
        )
        return when (val state = ratings.createBookingRating(bookingId, body)) {
            is UiState.UiError -> Result.Error(state.error)
            else -> Result.Success(Unit)
        }
    }
}
