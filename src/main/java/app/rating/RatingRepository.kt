package app.rating

import app.booking.domain.DomainRating
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.ratings.CreateRatingRequestBody

/** This interface defines the contract for interacting with the ratings data layer. */
interface RatingRepository {

  /**
   * Sends a rating for the booking and reports progress as a UI state.
   */
  suspend fun createRating(
      bookingId: String,
      ratingRequest: CreateRatingRequestBody,
  ): UiState

  /**
   * Returns the ratings recorded for this booking and driver pair.
   */
  suspend fun getRatings(bookingId: String, driverId: String): Result<List<DomainRating>>
}
