// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): why passengers cancel.
// Serves POST v1/bookings/{id}/cancellation-reason (body: cancellationReason, one of the reason codes the app
// sends (WAIT_TIME, ALTERNATIVE_OPTION, BOOKING_CHANGE, OTHER), and an optional comment): the passenger says why
// they cancelled a booking. The booking must exist (BookingRoutes) and be cancelled; a booking takes one reason,
// kept below, and the answer is 204 with no body. The app keeps its own list of reasons, so no list is served.
package backend

import standin.respondJson
import java.util.concurrent.ConcurrentHashMap

class CancellationReasonRoutes(private val bookings: BookingRoutes) : BackendRoutes {

    /** The reason a passenger gave for cancelling booking [bookingId]. */
    data class CancellationReasonRecord(val bookingId: String, val reason: String, val comment: String?)

    private data class ErrorBody(val code: String, val message: String)

    private val reasons = ConcurrentHashMap<String, CancellationReasonRecord>()

    /** The reason given for booking [bookingId], if any. */
    fun reason(bookingId: String): CancellationReasonRecord? = reasons[bookingId]

    /** Every reason given so far. */
    fun allReasons(): List<CancellationReasonRecord> = reasons.values.toList()

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        if (!(s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "cancellation-reason" && request.method == "POST")) return false
        val id = s[2]
        val exchange = request.exchange
        val booking = bookings.booking(id)
        val reason = request.body.text("cancellationReason")
        val comment = request.body.text("comment")?.trim()?.takeIf { it.isNotEmpty() }
        when {
            booking == null -> exchange.respondJson(404, ErrorBody("BOOKING_NOT_FOUND", "No booking $id"))
            !booking.status.endsWith("CANCELLED") ->
                exchange.respondJson(409, ErrorBody("BOOKING_NOT_CANCELLED", "Booking $id is ${booking.status}"))
            reason == null || reason !in REASONS ->
                exchange.respondJson(400, ErrorBody("BAD_REQUEST", "cancellationReason must be one of $REASONS"))
            reasons.putIfAbsent(id, CancellationReasonRecord(id, reason, comment)) != null ->
                exchange.respondJson(409, ErrorBody("CANCELLATION_REASON_ALREADY_SENT", "Booking $id has a cancellation reason"))
            else -> exchange.sendResponseHeaders(204, -1)
        }
        return true
    }

    companion object {
        /** The reason codes the app sends (app.cancellation.CancellationReason's constant names). */
        val REASONS = setOf("WAIT_TIME", "ALTERNATIVE_OPTION", "BOOKING_CHANGE", "OTHER")
    }
}
