package app.rating

import app.booking.domain.NavigationHost
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.ratings.CreateRatingRequestBody

/** This interface defines the contract for interacting with the ratings data layer. */
interface RatingRepository {

  /**
   * Sends a rating for the booking and reports progress as a UI state.
   */
  suspend fun createBookingRating(
      bookingId: String,
      ratingRequest: CreateRatingRequestBody,
  ): UiState

  /**
   * Returns the feedback tags offered with a rating for this fleet, in the given language.
   */
  suspend fun fetchRatingFeedbacks(fleetId: String, lang: String): Result<List<NavigationHost>>
}
