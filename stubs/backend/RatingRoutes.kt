// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): ride ratings and their feedback tags.
// Serves GET v1/feedbacks?lang=&fleetId= (the tags a passenger may choose, as RatingFeedback {text, value}: the
// tags of the catalogue below meant for every fleet or for that fleet, in the asked language, English when the
// tag has no text in it) and POST v1/ratings/bookings/{id} (body CreateRatingRequestBody {rate 1..5, comment,
// feedbacks: tag values}): a booking whose ride took place is rated once; the ratings are kept below and the
// answer has no body (204).
package backend

import standin.respondJson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RatingRoutes(private val bookings: BookingRoutes) : BackendRoutes {

    /** A tag of the catalogue: its [value], its text per language, and the fleet it is for (null: every fleet). */
    data class FeedbackTag(val value: String, val texts: Map<String, String>, val fleetId: String? = null)

    /** A rating received for a booking. */
    data class RatingRecord(val bookingId: String, val rate: Int, val comment: String?, val feedbacks: List<String>)

    private data class RatingFeedback(val text: String, val value: String)

    private data class ErrorBody(val code: String, val message: String)

    private val tags = CopyOnWriteArrayList(
        listOf(
            FeedbackTag("CLEAN_CAR", mapOf("en" to "Clean car", "fi" to "Siisti auto")),
            FeedbackTag("FRIENDLY_DRIVER", mapOf("en" to "Friendly driver", "fi" to "Ystävällinen kuljettaja")),
            FeedbackTag("SMOOTH_DRIVING", mapOf("en" to "Smooth driving", "fi" to "Sujuva ajo")),
            FeedbackTag("ON_TIME", mapOf("en" to "On time", "fi" to "Ajoissa")),
            FeedbackTag("GOOD_ROUTE", mapOf("en" to "Good route", "fi" to "Hyvä reitti")),
        ),
    )

    private val ratings = ConcurrentHashMap<String, RatingRecord>()

    /** Adds [tag] to the catalogue (a tag of the same value and fleet is replaced). */
    fun addFeedbackTag(tag: FeedbackTag) {
        tags.removeIf { it.value == tag.value && it.fleetId == tag.fleetId }
        tags.add(tag)
    }

    /** The rating received for booking [bookingId], if any. */
    fun rating(bookingId: String): RatingRecord? = ratings[bookingId]

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        return when {
            s == listOf("v1", "feedbacks") && request.method == "GET" -> feedbacks(request).let { true }
            s.size == 4 && s[0] == "v1" && s[1] == "ratings" && s[2] == "bookings" && request.method == "POST" ->
                rate(request, s[3]).let { true }
            else -> false
        }
    }

    private fun feedbacks(request: BackendRequest) {
        val lang = request.query["lang"]?.substringBefore('-')?.lowercase()
        val fleetId = request.query["fleetId"]
        val answer = tags.filter { it.fleetId == null || it.fleetId == fleetId }.mapNotNull { tag ->
            val text = lang?.let { tag.texts[it] } ?: tag.texts["en"] ?: return@mapNotNull null
            RatingFeedback(text, tag.value)
        }
        request.exchange.respondJson(200, answer)
    }

    private fun rate(request: BackendRequest, id: String) {
        val exchange = request.exchange
        val booking = bookings.booking(id)
        if (booking == null) {
            exchange.respondJson(404, ErrorBody("BOOKING_NOT_FOUND", "No booking $id"))
            return
        }
        if (booking.status !in RATABLE) {
            exchange.respondJson(409, ErrorBody("BOOKING_NOT_COMPLETED", "Booking $id is ${booking.status}"))
            return
        }
        if (ratings.containsKey(id)) {
            exchange.respondJson(409, ErrorBody("RATING_ALREADY_GIVEN", "Booking $id has been rated"))
            return
        }
        val rate = request.body.text("rate")?.toDoubleOrNull()?.toInt()
        if (rate == null || rate !in 1..5) {
            exchange.respondJson(400, ErrorBody("BAD_REQUEST", "rate must be 1 to 5"))
            return
        }
        val chosen = request.body.getAsJsonArray("feedbacks")?.map { it.asString }.orEmpty()
        val known = tags.map { it.value }.toSet()
        chosen.firstOrNull { it !in known }?.let { unknown ->
            exchange.respondJson(400, ErrorBody("FEEDBACK_NOT_FOUND", "No feedback $unknown"))
            return
        }
        val comment = request.body.text("comment")?.takeIf { it.isNotBlank() }
        ratings[id] = RatingRecord(id, rate, comment, chosen.distinct())
        exchange.sendResponseHeaders(204, -1)
        exchange.close()
    }

    companion object {
        /** Statuses of bookings whose ride took place (they may be rated). */
        val RATABLE = setOf("COMPLETE", "COMPLETED", "ARCHIVE_COMPLETE", "PAYMENT")
    }
}
