/*
 * Contract for deciding when to show a rating prompt and for recording the user's responses.
 */
package rating

import app.result.Result
import app.result.UiState

interface RatingPromptRepository {
    fun shouldShowRatingPrompt(currentTripsCount: Int): Result<Boolean>
    fun markUserAcceptedRating(): UiState.UiIdle
    fun markPromptShown(): UiState.UiIdle
}
