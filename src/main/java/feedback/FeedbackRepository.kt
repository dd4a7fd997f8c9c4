package feedback

import app.booking.domain.DomainBooking
import app.result.Result
import java.util.Locale

/**
 * Reads the feedback tags of the booking's fleet (GET /v1/feedbacks) in the device's language.
 * A booking without an offer fleet asks for the tags of every fleet.
 */
class FeedbackRepository(private val ratings: app.rating.RatingRepository) : FeedbackOptionsSource {

    override suspend fun getFeedbackOptions(booking: DomainBooking): Result<List<FeedbackOption>> =
        when (val result = ratings.fetchRatingFeedbacks(booking.offer?.fleetId.orEmpty(), Locale.getDefault().language)) {
            is Result.Success -> Result.Success(result.data.map { FeedbackOption(id = it.value, name = it.text) })
            is Result.Error -> result
        }
}
