// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the passenger's bookings.
// Serves GET v1/bookings/{id} (one booking, its version in the ETag header), GET v2/bookings/active/me
// (the bookings still running, newest first, at most `limit`), POST v1/bookings/{id}/cancel (the
// passenger cancels), PUT v1/bookings/{id}/tip (a new tip) and POST v1/bookings/{id}/passenger-location
// (the passenger's position while the ride is followed), all from the in-memory bookings below. There
// are none at first; addBooking() places one (the booking request endpoints come with a later job).
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import standin.respondJson
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BookingRoutes : BackendRoutes {

    /** A booking, answered in the shape of the app's network Booking (times as ISO-8601 text). */
    data class BookingRecord(
        val id: String,
        val status: String = "NEW",
        val createdAt: String = OffsetDateTime.now(ZoneOffset.UTC).toString(),
        val timezone: String? = "UTC",
        val pickupTime: String? = null,
        val scheduleType: String = if (pickupTime == null) "ASAP" else "PREBOOKING",
        val origin: Location? = null,
        val destination: Location? = null,
        val waypoints: List<Location> = emptyList(),
        val notes: String? = null,
        val tip: Amount? = null,
        @Transient val version: Int = 1,
        @Transient val passengerPosition: Location? = null,
    )

    data class Location(
        val latitude: Double?,
        val longitude: Double?,
        val address: String? = null,
    )

    data class Amount(val value: Double?, val base: String?, val amount: Double? = null)

    private data class ErrorBody(val code: String, val message: String)

    private val bookings = ConcurrentHashMap<String, BookingRecord>()

    /** Places a booking as the dispatch would have it (for tests); returns its id. */
    fun addBooking(record: BookingRecord): String {
        bookings[record.id] = record
        return record.id
    }

    /** Places a booking for now from [origin] to [destination]; returns its id. */
    fun addBooking(origin: Location, destination: Location?, status: String = "NEW"): String =
        addBooking(BookingRecord(id = UUID.randomUUID().toString(), status = status, origin = origin, destination = destination))

    fun booking(id: String): BookingRecord? = bookings[id]

    /** Moves a booking to [status] as the dispatch does while the ride goes on. */
    fun setStatus(id: String, status: String): Boolean =
        bookings.computeIfPresent(id) { _, b -> b.copy(status = status, version = b.version + 1) } != null

    /** The bookings still running, newest first. */
    fun activeBookings(): List<BookingRecord> =
        bookings.values.filter { it.status !in FINISHED }.sortedByDescending { it.createdAt }

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        val exchange = request.exchange
        when {
            request.method == "GET" && request.path.trimEnd('/') == "v2/bookings/active/me" -> {
                val limit = request.query["limit"]?.toIntOrNull()
                val active = activeBookings()
                exchange.respondJson(200, if (limit != null && limit >= 0) active.take(limit) else active)
            }
            s.size == 3 && s[0] == "v1" && s[1] == "bookings" && request.method == "GET" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                exchange.respondJson(200, booking, etag(booking))
            }
            s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "cancel" && request.method == "POST" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                if (booking.status in FINISHED) {
                    exchange.respondJson(409, ErrorBody("BOOKING_NOT_ACTIVE", "Booking ${booking.id} is ${booking.status}"))
                } else {
                    val cancelled = booking.copy(status = "CUSTOMER_CANCELLED", version = booking.version + 1)
                    bookings[cancelled.id] = cancelled
                    exchange.respondJson(200, emptyMap<String, String>(), etag(cancelled))
                }
            }
            s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "tip" && request.method == "PUT" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                val tip = request.body.getAsJsonObject("tip")
                val value = tip?.number("value")
                if (tip == null || value == null || value < 0) {
                    exchange.respondJson(400, ErrorBody("BAD_REQUEST", "tip.value is required"))
                } else {
                    val base = tip.get("base")?.takeIf(JsonElement::isJsonPrimitive)?.asString
                    val updated = booking.copy(
                        tip = Amount(value, base, if (base == "percentage") null else value),
                        version = booking.version + 1,
                    )
                    bookings[updated.id] = updated
                    exchange.respondJson(200, emptyMap<String, String>(), etag(updated))
                }
            }
            s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "passenger-location" && request.method == "POST" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                // The app sends the coordinates as text.
                val latitude = request.body.number("latitude")
                val longitude = request.body.number("longitude")
                if (latitude == null || longitude == null) {
                    exchange.respondJson(400, ErrorBody("BAD_REQUEST", "latitude and longitude are required"))
                } else {
                    bookings[booking.id] = booking.copy(passengerPosition = Location(latitude, longitude))
                    exchange.respondJson(200, emptyMap<String, String>())
                }
            }
            else -> return false
        }
        return true
    }

    private fun etag(booking: BookingRecord) = "ETag" to "\"${booking.version}\""

    private fun notFound(request: BackendRequest, id: String): Boolean {
        request.exchange.respondJson(404, ErrorBody("BOOKING_NOT_FOUND", "No booking $id"))
        return true
    }

    private fun JsonObject.number(name: String): Double? =
        get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asString?.toDoubleOrNull()

    companion object {
        /** Statuses of bookings that are over. */
        val FINISHED = setOf(
            "COMPLETE", "COMPLETED", "ARCHIVE_COMPLETE", "PAYMENT",
            "CUSTOMER_CANCELLED", "DRIVER_CANCELLED", "ARCHIVE_CUSTOMER_CANCELLED", "DISPATCH_CANCELLED", "NOSHOW",
        )
    }
}
