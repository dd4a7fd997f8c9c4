// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): Fleet Engine tokens for journey sharing.
// Serves POST v1/google-fleet-engine/token?tripid=ID: the consumer SDK (its stand-in in stubs/com/google/android/
// libraries/mapsplatform/transportation/consumer) asks for a token that lets the passenger read one trip. A trip
// here is a booking's ride: the trip id is the booking's id, and a token is issued only while that booking is
// active (not finished, cancelled or unconfirmed). Each token is new (random), valid for TOKEN_LIFETIME_MS, and
// kept below with its trip; the answer is {"fleetEngine": {"token", "tokenExpiryMs"}}.
// It also stands in for Fleet Engine's trip reads, which the consumer SDK stand-in makes for a shared journey:
// GET v1/providers/{project}/trips/{id} with "Authorization: Bearer <token>" (a token issued above for that trip)
// answers the trip of the booking whose googleFleetEngine.tripId is that trip name: its status, the driver's
// position (as BookingRoutes moves it on each poll), pickup, drop-off and stops, and the minutes left.
package backend

import standin.respondJson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class FleetEngineRoutes(
    private val bookings: BookingRoutes,
    private val now: () -> Long = System::currentTimeMillis,
) : BackendRoutes {

    /** A token issued for trip [tripId], valid until [expiryMs] (epoch milliseconds). */
    data class TokenRecord(val token: String, val tripId: String, val expiryMs: Long)

    private data class FleetEngineToken(val token: String, val tokenExpiryMs: Long)
    private data class TokenBody(val fleetEngine: FleetEngineToken)
    private data class ErrorBody(val code: String, val message: String)

    private val tokens = ConcurrentHashMap<String, TokenRecord>()

    /** The trip a still valid token [token] was issued for (null for an unknown or expired token). */
    fun tripOf(token: String): String? = tokens[token]?.takeIf { it.expiryMs > now() }?.tripId

    /** Every token issued so far. */
    fun issued(): List<TokenRecord> = tokens.values.toList()

    /** A point of a trip. */
    data class TripPoint(val latitude: Double, val longitude: Double)

    /** A trip as the consumer SDK stand-in reads it. */
    data class TripView(
        val name: String,
        val tripStatus: String,
        val vehicleLocation: TripPoint?,
        val pickupPoint: TripPoint?,
        val dropoffPoint: TripPoint?,
        val intermediateDestinations: List<TripPoint>,
        val remainingEtaMinutes: Double?,
    )

    private fun BookingRoutes.Location?.point(): TripPoint? {
        val lat = this?.latitude ?: return null
        val lng = longitude ?: return null
        return TripPoint(lat, lng)
    }

    /** The Fleet Engine trip status of a booking status. */
    private fun tripStatusOf(status: String): String = when (status) {
        "ENROUTE" -> "ENROUTE_TO_PICKUP"
        "ARRIVED" -> "ARRIVED_AT_PICKUP"
        "DROPPINGOFF" -> "ENROUTE_TO_DROPOFF"
        "COMPLETED" -> "COMPLETE"
        "CANCELLED", "DISPATCH_CANCELLED" -> "CANCELED"
        else -> "NEW"
    }

    private fun serveTrip(request: BackendRequest): Boolean {
        val s = request.segments
        if (!(s.size == 5 && s[0] == "v1" && s[1] == "providers" && s[3] == "trips" && request.method == "GET")) return false
        val exchange = request.exchange
        val tripName = "providers/${s[2]}/trips/${s[4]}"
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val booking = bookings.booking(s[4])?.takeIf { it.googleFleetEngine?.tripId == tripName }
        when {
            token == null -> exchange.respondJson(401, ErrorBody("UNAUTHENTICATED", "A trip token is required"))
            tripOf(token) != s[4] -> exchange.respondJson(403, ErrorBody("PERMISSION_DENIED", "The token is not valid for $tripName"))
            booking == null -> exchange.respondJson(404, ErrorBody("TRIP_NOT_FOUND", "No trip $tripName"))
            else -> exchange.respondJson(200, TripView(
                name = tripName,
                tripStatus = tripStatusOf(booking.status),
                vehicleLocation = booking.driver?.currentPosition.point(),
                pickupPoint = booking.origin.point(),
                dropoffPoint = booking.destination.point(),
                intermediateDestinations = booking.waypoints.mapNotNull { it.point() },
                remainingEtaMinutes = if (booking.status == "DROPPINGOFF") booking.destinationEtaMinutes else booking.estimatedTimeArrival,
            ))
        }
        return true
    }

    override fun serve(request: BackendRequest): Boolean {
        if (serveTrip(request)) return true
        val s = request.segments
        if (!(s.size == 3 && s[0] == "v1" && s[1] == "google-fleet-engine" && s[2] == "token" && request.method == "POST")) return false
        val exchange = request.exchange
        val tripId = request.query["tripid"]?.trim()?.takeIf { it.isNotEmpty() }
        val booking = tripId?.let { bookings.booking(it) }
        when {
            tripId == null -> exchange.respondJson(400, ErrorBody("BAD_REQUEST", "tripid is required"))
            booking == null -> exchange.respondJson(404, ErrorBody("TRIP_NOT_FOUND", "No trip $tripId"))
            bookings.activeBookings().none { it.id == tripId } ->
                exchange.respondJson(409, ErrorBody("TRIP_NOT_ACTIVE", "Trip $tripId is ${booking.status}"))
            else -> {
                val record = TokenRecord(UUID.randomUUID().toString(), tripId, now() + TOKEN_LIFETIME_MS)
                tokens[record.token] = record
                exchange.respondJson(200, TokenBody(FleetEngineToken(record.token, record.expiryMs)))
            }
        }
        return true
    }

    companion object {
        /** How long a token is valid: one hour. */
        const val TOKEN_LIFETIME_MS = 60 * 60 * 1000L
    }
}
