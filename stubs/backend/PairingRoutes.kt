// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): pairing with a taxi the passenger is
// already in. Serves GET v1/pairing-info?reference= (the taxis on the road whose taxi number, plate or driver's
// licence is the reference), POST v1/pairing-intents ({bookingReferenceId, fleetId} -> {id}; the taxi's display
// shows a new code), POST v1/pairing-intents/{id}/code (a new code on the display; again within RESEND_COOLDOWN_MS:
// BOOKING-PAIRING-SERVICE-20), POST v1/pairing-intents/{id}/validate ({code}: the right code -> {id, booking (no id yet)} with
// the taxi's driver and car; a wrong one -> 400 BOOKING-PAIRING-SERVICE-15, the MAX_ATTEMPTS-th wrong one ->
// BOOKING-PAIRING-SERVICE-16 and the intent is spent; an intent already paired -> BOOKING-PAIRING-SERVICE-17), then
// POST v2/bookings/pair/request (the paired ride's destination, offer and payment, for the taxi of the last paired
// intent) and POST v1/bookings/pair/{id}/confirm (the ride goes on: DROPPINGOFF with that driver).
package backend

import standin.respondJson
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PairingRoutes(
    private val bookings: BookingRoutes,
    private val drivers: DriverStatesRoutes,
    private val clock: () -> Long = System::currentTimeMillis,
) : BackendRoutes {

    /** One taxi as the pairing info lists it (network PairingInfo). */
    data class PairingInfoRecord(
        val bookingReferenceId: String,
        val fleetId: String,
        val driver: PairingDriverRecord,
        val vehicle: PairingVehicleRecord,
    )

    data class PairingDriverRecord(val name: String, val taxiNumber: String)

    data class PairingVehicleRecord(val make: String, val model: String, val registrationNumber: String, val licenseNumber: String)

    /** A pairing intent: the taxi asked for, the code its display shows, the wrong attempts made. */
    data class Intent(
        val id: String,
        val driverRef: String,
        val fleetId: String,
        val code: String,
        val codeSentAt: Long,
        val wrongAttempts: Int = 0,
        /** Set once the right code was given: the paired booking's id. */
        val bookingId: String? = null,
        val spent: Boolean = false,
    )

    private data class ErrorBody(val code: String, val message: String)

    /** [booking]: the paired booking as JSON without its "id" (the app takes a booking with an id for a placed one). */
    private data class IntentResponse(val id: String, val booking: JsonObject? = null)

    private val intents = ConcurrentHashMap<String, Intent>()
    private val random = SecureRandom()
    @Volatile private var lastIntentId: String? = null

    /** The intent made last (the start command's `pair:` step reads its code). */
    fun lastIntent(): Intent? = lastIntentId?.let { intents[it] }

    /** The code the taxi's display shows now for the intent made last, or null when none was made. */
    fun currentCode(): String? = lastIntent()?.code

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        val exchange = request.exchange
        when {
            request.method == "GET" && request.path.trimEnd('/') == "v1/pairing-info" -> {
                val reference = normalized(request.query["reference"].orEmpty())
                val found = if (reference.isEmpty()) emptyList() else taxis().filter { info ->
                    reference in listOf(info.driver.taxiNumber, info.vehicle.registrationNumber, info.vehicle.licenseNumber)
                        .map(::normalized)
                }
                exchange.respondJson(200, found)
            }
            request.method == "POST" && request.path.trimEnd('/') == "v1/pairing-intents" -> {
                val reference = request.body.text("bookingReferenceId")
                val taxi = taxis().firstOrNull { it.bookingReferenceId == reference }
                if (taxi == null) {
                    exchange.respondJson(404, ErrorBody("BOOKING-PAIRING-SERVICE-10", "No taxi with reference $reference"))
                } else {
                    val intent = Intent(UUID.randomUUID().toString(), driverRefOf(taxi.bookingReferenceId),
                        request.body.text("fleetId") ?: taxi.fleetId, newCode(), clock())
                    intents[intent.id] = intent
                    lastIntentId = intent.id
                    exchange.respondJson(200, IntentResponse(intent.id))
                }
            }
            s.size == 4 && s[0] == "v1" && s[1] == "pairing-intents" && s[3] == "code" && request.method == "POST" -> {
                val intent = intents[s[2]] ?: return notFound(request, s[2])
                when {
                    intent.bookingId != null || intent.spent ->
                        exchange.respondJson(409, ErrorBody("BOOKING-PAIRING-SERVICE-17", "Pairing intent ${intent.id} is closed"))
                    clock() - intent.codeSentAt < RESEND_COOLDOWN_MS ->
                        exchange.respondJson(429, ErrorBody("BOOKING-PAIRING-SERVICE-20", "A code was sent a moment ago"))
                    else -> {
                        intents[intent.id] = intent.copy(code = newCode(), codeSentAt = clock())
                        exchange.sendResponseHeaders(204, -1)
                        exchange.close()
                    }
                }
            }
            s.size == 4 && s[0] == "v1" && s[1] == "pairing-intents" && s[3] == "validate" && request.method == "POST" -> {
                val intent = intents[s[2]] ?: return notFound(request, s[2])
                val code = request.body.text("code")
                when {
                    intent.bookingId != null ->
                        exchange.respondJson(409, ErrorBody("BOOKING-PAIRING-SERVICE-17", "Pairing intent ${intent.id} is already paired"))
                    intent.spent ->
                        exchange.respondJson(409, ErrorBody("BOOKING-PAIRING-SERVICE-16", "Too many wrong codes for pairing intent ${intent.id}"))
                    code == intent.code -> {
                        val booking = pairedBooking(intent)
                        bookings.addBooking(booking)
                        intents[intent.id] = intent.copy(bookingId = booking.id)
                        val unplaced = Gson().toJsonTree(booking).asJsonObject.apply { remove("id") }
                        exchange.respondJson(200, IntentResponse(intent.id, unplaced))
                    }
                    intent.wrongAttempts + 1 >= MAX_ATTEMPTS -> {
                        intents[intent.id] = intent.copy(wrongAttempts = intent.wrongAttempts + 1, spent = true)
                        exchange.respondJson(409, ErrorBody("BOOKING-PAIRING-SERVICE-16", "Too many wrong codes for pairing intent ${intent.id}"))
                    }
                    else -> {
                        intents[intent.id] = intent.copy(wrongAttempts = intent.wrongAttempts + 1)
                        exchange.respondJson(400, ErrorBody("BOOKING-PAIRING-SERVICE-15", "Wrong pairing code"))
                    }
                }
            }
            request.method == "POST" && request.path.trimEnd('/') == "v2/bookings/pair/request" -> {
                val paired = lastIntent()?.bookingId?.let(bookings::booking)
                if (paired == null || paired.status != BookingRoutes.UNCONFIRMED) {
                    exchange.respondJson(409, ErrorBody("BOOKING-PAIRING-SERVICE-11", "No paired taxi awaits a ride request"))
                } else {
                    val record = bookings.recordFromRequest(request, paired.id, offerRequired = false) ?: return true
                    // The ride starts where the taxi is, whatever origin the app sent.
                    val updated = record.copy(origin = paired.origin, driver = paired.driver, vehicle = paired.vehicle,
                        createdAt = paired.createdAt, version = paired.version + 1)
                    bookings.addBooking(updated)
                    exchange.respondJson(200, bookings.answerRequest(updated))
                }
            }
            s.size == 5 && s[0] == "v1" && s[1] == "bookings" && s[2] == "pair" && s[4] == "confirm" && request.method == "POST" -> {
                val booking = bookings.booking(s[3]) ?: return notFound(request, s[3])
                if (booking.status != BookingRoutes.UNCONFIRMED || booking.driver == null) {
                    exchange.respondJson(409, ErrorBody("BOOKING_ALREADY_CONFIRMED", "Booking ${booking.id} is ${booking.status}"))
                } else {
                    val confirmed = booking.copy(status = "DROPPINGOFF", version = booking.version + 1, estimatedTimeArrival = 0.0)
                    bookings.addBooking(confirmed)
                    exchange.respondJson(200, confirmed, "ETag" to "\"${confirmed.version}\"")
                }
            }
            else -> return false
        }
        return true
    }

    /** The taxi numbers of the taxis on the road now (the start command's `pair:taxi` types the first). */
    fun taxiNumbers(): List<String> = taxis().map { it.driver.taxiNumber }

    /** The taxis on the road now, each under the reference of its running meter. */
    private fun taxis(): List<PairingInfoRecord> = drivers.all().map { state ->
        val (driver, vehicle) = bookings.taxiOf(state.driverId,
            BookingRoutes.Location(state.driverLocation.latitude, state.driverLocation.longitude))
        PairingInfoRecord(REFERENCE_PREFIX + state.driverId, OfferRoutes.FLEET_ID,
            PairingDriverRecord(driver.name, vehicle.reference),
            PairingVehicleRecord(vehicle.make, vehicle.model, vehicle.plate, driver.licence))
    }

    /** The unconfirmed booking of the taxi [intent] paired with: its driver, car and position as the pickup. */
    private fun pairedBooking(intent: Intent): BookingRoutes.BookingRecord {
        val state = drivers.all().firstOrNull { it.driverId == intent.driverRef }
        val position = state?.let { BookingRoutes.Location(it.driverLocation.latitude, it.driverLocation.longitude) }
        val (driver, vehicle) = bookings.taxiOf(intent.driverRef, position ?: BookingRoutes.Location(null, null))
        return BookingRoutes.BookingRecord(id = UUID.randomUUID().toString(), status = BookingRoutes.UNCONFIRMED,
            origin = position, driver = driver, vehicle = vehicle)
    }

    private fun driverRefOf(reference: String) = reference.removePrefix(REFERENCE_PREFIX)

    private fun newCode(): String = "%04d".format(random.nextInt(10_000))

    private fun normalized(text: String) = text.filter(Char::isLetterOrDigit).uppercase()

    private fun notFound(request: BackendRequest, id: String): Boolean {
        request.exchange.respondJson(404, ErrorBody("NOT_FOUND", "No $id"))
        return true
    }

    companion object {
        /** Wrong codes an intent takes; the last of them spends it. */
        const val MAX_ATTEMPTS = 3
        const val RESEND_COOLDOWN_MS = 30_000L
        private const val REFERENCE_PREFIX = "meter-"
    }
}
