package feedback

import app.booking.domain.DomainBooking
import app.result.Result

/**
 * The feedback tags a passenger may choose when rating a ride of this booking.
 */
interface FeedbackOptionsSource {
    suspend fun getFeedbackOptions(booking: DomainBooking): Result<List<FeedbackOption>>
}

/**
 * One feedback tag: [id] is the value sent with the rating, [name] the text shown.
 */
data class FeedbackOption(val id: String, val name: String)
