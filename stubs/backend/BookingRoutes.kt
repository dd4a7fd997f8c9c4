// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the passenger's bookings.
// Serves GET v1/bookings/{id} (one booking, its version in the ETag header), GET v2/bookings/active/me
// (the bookings still running, newest first, at most `limit`), POST v1/bookings/{id}/cancel (the
// passenger cancels), POST v1/bookings/{id}/confirm-payment (the passenger authorized the payment of a
// booking whose card asks for it: requirePaymentAuthorization), POST v1/bookings/{id}/abort-payment-failed
// (a booking whose payment could not be authorized is called off, its reason kept: abortReason), PUT v1/bookings/{id}/tip (a new tip) and POST v1/bookings/{id}/passenger-location
// (the passenger's position while the ride is followed), all from the in-memory bookings below. There
// are none at first; addBooking() places one. Booking a ride (offer6): POST v2/bookings/request takes the
// booking (an offer issued by the offer group, the route, notes, payment method, tip) and keeps it unconfirmed
// (not among the active bookings), answering whether its payment must be authorized first (the card asks for
// 3-D Secure, see PaymentRoutes.requiresAuthorization); a ride for now while another one for now is still
// running is refused (DUPLICATE_BOOKING_NOT_ACKNOWLEDGED) unless the passenger acknowledged it. PUT
// v1/bookings/{id}/request changes an unconfirmed booking, or a confirmed prebooking no driver has taken
// yet (nav8: kept in edits, then PUT v1/bookings/{id}/confirm reconfirms it; the ride steps skip prebookings); POST v1/bookings/{id}/confirm hands it to dispatch
// (status NEW, so GET v2/bookings/active/me lists it) once any payment authorization has been made.
// The ride (coord7): advanceRide(step) plays the dispatch on the newest active booking (a driver of
// DriverStatesRoutes assigned with their vehicle, arrived, on board, finished, or no driver found); while the
// driver drives to the pickup (or to the destination with the passenger on board), every poll of the booking
// (GET v1/bookings/{id}, GET v2/bookings/active/me) moves them a stretch nearer and recomputes the ETA.
// advanceRide("authorize") (cancel7): the card's issuer asks for 3-D Secure on the next booking request or change,
// whatever the card, so the app runs its payment authorization and, once authorized, its confirmation screen.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import standin.respondJson
import stripe.StripeStandIn
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.text.DateFormat
import java.util.Locale

class BookingRoutes(
    private val payments: PaymentRoutes? = null,
    private val offers: OfferRoutes? = null,
    /** Stripe (its stand-in, when it runs): where the payment intents to be authorized are created. */
    private val stripe: StripeStandIn? = null,
    /** The drivers on the road, of whom the nearest free one is assigned to a ride (advanceRide). */
    private val drivers: DriverStatesRoutes? = null,
    /** The Fleet Engine project a ride's trip is kept under (journey sharing); null: rides have no trip. */
    private val fleetEngineProjectId: () -> String? = { null },
) : BackendRoutes {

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
        /** The dispatch system's number for the ride (network Booking.dispatchId): given once the ride is dispatched. */
        val dispatchId: String? = null,
        /** The price of a finished ride (network BookingPricing): set when the ride finishes. */
        val pricing: PricingRecord? = null,
        val offer: OfferRecord? = null,
        val payment: PaymentRecord? = null,
        val driver: DriverRecord? = null,
        val vehicle: VehicleRecord? = null,
        /** Minutes until the driver is at the pickup, and until the destination once on board. */
        val estimatedTimeArrival: Double? = null,
        val destinationEtaMinutes: Double? = null,
        val passengerAppWaitingScreenConfig: WaitingScreenRecord? = null,
        /** How long the passenger may wait for a driver (network BookingWaitingTime), set on confirmation. */
        val waitingTime: WaitingTimeRecord? = null,
        /** The ride's Fleet Engine trip (network GoogleFleetEngine) while a driver is on it. */
        val googleFleetEngine: FleetEngineTrip? = null,
        @Transient val version: Int = 1,
        @Transient val passengerPosition: Location? = null,
    )

    /** A ride's trip in Fleet Engine: [tripId] is its full trip name, providers/{project}/trips/{booking id}. */
    data class FleetEngineTrip(val tripId: String)

    data class Location(
        val latitude: Double?,
        val longitude: Double?,
        val address: String? = null,
    )

    /** The booking's driver, in the shape of the app's network BookingDriver. */
    data class DriverRecord(
        val ref: String,
        val name: String,
        val givenName: String,
        val familyName: String,
        val licence: String,
        val phoneNumber: String,
        val currentPosition: Location,
        val pictureUrl: String? = null,
    )

    /** The driver's car, in the shape of the app's network BookingVehicle. */
    data class VehicleRecord(
        val id: String,
        val make: String,
        val model: String,
        val year: String,
        val colour: String,
        val plate: String,
        val licenceRegistration: String,
        val reference: String,
    )

    /** What the waiting screen shows (network PassengerAppWaitingScreenConfig). */
    data class WaitingScreenRecord(val screenCode: String, val title: String? = null, val allowPreBooking: Boolean = true)

    data class Amount(val value: Double?, val base: String?, val amount: Double? = null)

    /** What a finished ride costs, in the shape of the app's network BookingPricing (euros). */
    data class PricingRecord(val price: Double?, val totalPrice: Double?)

    /** The expected wait for a driver: `short` or `long`, and its minutes (network BookingWaitingTime). */
    data class WaitingTimeRecord(val type: String, val value: Int)

    /** The offer booked, in the shape of the app's network Offer. */
    data class OfferRecord(val id: String, val name: String?, val fleetId: String?, val properties: Map<String, Any?>?)

    /** How the booking is paid, in the shape of the app's network BookingPayment. */
    data class PaymentRecord(
        val paymentMethodId: String?,
        val paymentMethodType: String?,
        val businessAccountId: String? = null,
        /** The payment's kind as bookings are answered with it (network BookingPaymentType), from [paymentMethodType]. */
        val type: String? = paymentTypeOf(paymentMethodType),
    )

    private data class RequestResponse(
        val bookingId: String,
        val requiresConfirmation: Boolean,
        val authorizationClientSecret: String?,
    )

    private data class ErrorBody(val code: String, val message: String)

    private val bookings = ConcurrentHashMap<String, BookingRecord>()

    /** The dispatch system's ride numbers, one per ride dispatched (advanceRide). */
    private val dispatchNumbers = java.util.concurrent.atomic.AtomicInteger(100000)

    /** Set by advanceRide("longwait"): no free driver is near, so a ride confirmed now expects a long wait. */
    @Volatile private var longWait = false

    /** Set by advanceRide("authorize") (cancel7): the next booking request or change must have its payment authorized. */
    @Volatile private var authorizationAsked = false

    /**
     * Payment authorization (payauth6): the bookings whose card payment must be authorized by the
     * passenger (3-D Secure) before the booking can be confirmed, by id, with the payment intent's
     * client secret and whether POST v1/bookings/{id}/confirm-payment has been made.
     */
    data class PaymentAuthorization(val clientSecret: String, val authorized: Boolean = false)

    private val paymentAuthorizations = ConcurrentHashMap<String, PaymentAuthorization>()

    /**
     * Marks booking [bookingId] as needing its payment authorized (its card asks for 3-D Secure:
     * PaymentRoutes.requiresAuthorization); returns the payment intent's client secret the booking
     * request answers with (authorizationClientSecret, requiresConfirmation = true).
     */
    fun requirePaymentAuthorization(bookingId: String): String =
        paymentAuthorizations.computeIfAbsent(bookingId) {
            // With Stripe's stand-in running, the intent is created there (the booking's estimated fare held
            // on its card, to be authorized with 3-D Secure); else only its client secret is made up here.
            val booking = bookings[bookingId]
            PaymentAuthorization(
                stripe?.createPaymentIntent(
                    amount = Math.round(estimatedFare(booking) * 100),
                    currency = OfferRoutes.CURRENCY,
                    paymentMethodId = booking?.payment?.paymentMethodId,
                    requiresAuthentication = true,
                    description = "Taxi booking $bookingId",
                ) ?: ("pi_" + UUID.randomUUID().toString().replace("-", "").take(24) + "_secret_" +
                    UUID.randomUUID().toString().replace("-", "").take(16)),
            )
        }.clientSecret

    /** The fare of [booking]'s offer over its route (as OfferRoutes prices it, without surge), in euros. */
    fun estimatedFare(booking: BookingRecord?): Double {
        val offer = booking?.offer?.id?.let { offers?.offer(it) } ?: return MINIMUM_HOLD
        val (pickup, destination) = offer.pickup to offer.destination
        val metres = StreetGrid.distanceMetres(pickup.first, pickup.second, destination.first, destination.second) * OfferRoutes.DETOUR
        return maxOf(MINIMUM_HOLD, offer.vehicleClass.startPrice + offer.vehicleClass.pricePerKm * metres / 1000.0)
    }

    /** True while booking [bookingId]'s payment is not yet authorized at Stripe (always false without it). */
    private fun paymentNotAuthorizedAtStripe(bookingId: String): Boolean =
        stripe != null && paymentAuthorizations[bookingId]?.let { !stripe.isAuthorized(it.clientSecret) } == true

    /** Why the app aborted a booking whose payment failed (POST v1/bookings/{id}/abort-payment-failed), by id. */
    private val abortReasons = ConcurrentHashMap<String, String>()

    /** The reason booking [bookingId] was aborted with after its payment failed; null if it was not. */
    fun abortReason(bookingId: String): String? = abortReasons[bookingId]

    /** True while booking [bookingId] needs a payment authorization it has not had (confirm must wait). */
    fun paymentAuthorizationPending(bookingId: String): Boolean = paymentAuthorizations[bookingId]?.authorized == false

    /** Places a booking as the dispatch would have it (for tests); returns its id. */
    fun addBooking(record: BookingRecord): String {
        bookings[record.id] = record
        return record.id
    }

    /** Places a booking for now from [origin] to [destination]; returns its id. */
    fun addBooking(origin: Location, destination: Location?, status: String = "NEW"): String =
        addBooking(BookingRecord(id = UUID.randomUUID().toString(), status = status, origin = origin, destination = destination))

    fun booking(id: String): BookingRecord? = bookings[id]

    /** Every booking, the unconfirmed requests too (for tests). */
    fun allBookings(): List<BookingRecord> = bookings.values.toList()

    /** Moves a booking to [status] as the dispatch does while the ride goes on. */
    fun setStatus(id: String, status: String): Boolean =
        bookings.computeIfPresent(id) { _, b -> b.copy(status = status, version = b.version + 1) } != null

    /** The changes made to each confirmed prebooking (PUT v1/bookings/{id}/request), oldest first, by booking id. */
    private val edits = ConcurrentHashMap<String, MutableList<BookingRecord>>()
    private val reconfirmations = ConcurrentHashMap<String, Int>()

    /** The changes made to prebooking [id] since it was confirmed, oldest first. */
    fun edits(id: String): List<BookingRecord> = edits[id]?.toList().orEmpty()

    /** How many times prebooking [id] was reconfirmed after a change (PUT v1/bookings/{id}/confirm). */
    fun reconfirmations(id: String): Int = reconfirmations[id] ?: 0

    /** A confirmed prebooking that no driver has taken yet: the passenger may still change it. */
    private fun isEditablePrebooking(booking: BookingRecord): Boolean =
        booking.scheduleType == "PREBOOKING" && booking.status == "NEW" && booking.driver == null

    /** The bookings still running, newest first. */
    fun activeBookings(): List<BookingRecord> =
        bookings.values.filter { it.status !in FINISHED && it.status != UNCONFIRMED }.sortedByDescending { it.createdAt }

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        val exchange = request.exchange
        when {
            request.method == "GET" && request.path.trimEnd('/') == "v2/bookings/active/me" -> {
                val limit = request.query["limit"]?.toIntOrNull()
                val active = activeBookings().map { drive(it.id) ?: it }
                exchange.respondJson(200, if (limit != null && limit >= 0) active.take(limit) else active)
            }
            // Booking a ride (offer6): request, change and confirm.
            request.method == "POST" && request.path.trimEnd('/') == "v2/bookings/request" -> {
                val record = fromRequest(request, UUID.randomUUID().toString()) ?: return true
                if (record.pickupTime == null && !request.body.flag("duplicateBookingAcknowledged") &&
                    activeBookings().any { it.scheduleType == "ASAP" }
                ) {
                    exchange.respondJson(409, ErrorBody("DUPLICATE_BOOKING_NOT_ACKNOWLEDGED", "You already have a ride booked for now"))
                } else {
                    bookings[record.id] = record
                    exchange.respondJson(200, requestResponse(record))
                }
            }
            s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "request" && request.method == "PUT" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                if (isEditablePrebooking(booking)) {
                    // nav8: a confirmed prebooking not yet dispatched takes the change at once and stays confirmed;
                    // PUT v1/bookings/{id}/confirm then reconfirms it. Each change is kept (edits).
                    val record = fromRequest(request, booking.id) ?: return true
                    val updated = record.copy(status = booking.status, createdAt = booking.createdAt,
                        version = booking.version + 1, waitingTime = booking.waitingTime,
                        passengerAppWaitingScreenConfig = booking.passengerAppWaitingScreenConfig)
                    bookings[updated.id] = updated
                    edits.getOrPut(updated.id) { java.util.Collections.synchronizedList(mutableListOf()) }.add(updated)
                    exchange.respondJson(200, requestResponse(updated), etag(updated))
                } else if (booking.status != UNCONFIRMED) {
                    exchange.respondJson(409, ErrorBody("BOOKING_ALREADY_CONFIRMED", "Booking ${booking.id} is ${booking.status}"))
                } else {
                    val record = fromRequest(request, booking.id) ?: return true
                    val updated = record.copy(createdAt = booking.createdAt, version = booking.version + 1)
                    bookings[updated.id] = updated
                    exchange.respondJson(200, requestResponse(updated), etag(updated))
                }
            }
            // Reconfirming a changed prebooking (nav8): it must be a confirmed prebooking not yet dispatched.
            s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "confirm" && request.method == "PUT" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                when {
                    !isEditablePrebooking(booking) ->
                        exchange.respondJson(409, ErrorBody("BOOKING_NOT_EDITABLE", "Booking ${booking.id} is ${booking.status} (${booking.scheduleType})"))
                    paymentAuthorizationPending(booking.id) ->
                        exchange.respondJson(409, ErrorBody("BOOKING_PAYMENT_REQUIRES_ACTION", "The payment of booking ${booking.id} is not authorized"))
                    else -> {
                        val confirmed = booking.copy(version = booking.version + 1)
                        bookings[confirmed.id] = confirmed
                        reconfirmations.merge(confirmed.id, 1, Int::plus)
                        exchange.respondJson(200, confirmed, etag(confirmed))
                    }
                }
            }
            s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "confirm" && request.method == "POST" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                when {
                    booking.status != UNCONFIRMED ->
                        exchange.respondJson(409, ErrorBody("BOOKING_ALREADY_CONFIRMED", "Booking ${booking.id} is ${booking.status}"))
                    paymentAuthorizationPending(booking.id) ->
                        exchange.respondJson(409, ErrorBody("BOOKING_PAYMENT_REQUIRES_ACTION", "The payment of booking ${booking.id} is not authorized"))
                    else -> {
                        val confirmed = booking.copy(status = "NEW", version = booking.version + 1,
                            waitingTime = waitingTimeOf(booking),
                            passengerAppWaitingScreenConfig = WaitingScreenRecord("BOOKING_CONFIRMED"))
                        bookings[confirmed.id] = confirmed
                        exchange.respondJson(200, confirmed, etag(confirmed))
                    }
                }
            }
            s.size == 3 && s[0] == "v1" && s[1] == "bookings" && request.method == "GET" -> {
                val booking = drive(s[2]) ?: return notFound(request, s[2])
                exchange.respondJson(200, booking, etag(booking))
            }
            // Payment authorization (payauth6): the passenger authorized the booking's payment; a
            // booking that failed it is aborted with the reason given.
            s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "confirm-payment" && request.method == "POST" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                if (paymentNotAuthorizedAtStripe(booking.id)) {
                    exchange.respondJson(409, ErrorBody("PAYMENT_NOT_AUTHORIZED", "Stripe has not authorized the payment of booking ${booking.id}"))
                } else if (paymentAuthorizations.computeIfPresent(booking.id) { _, a -> a.copy(authorized = true) } == null) {
                    exchange.respondJson(409, ErrorBody("PAYMENT_CONFIRMATION_NOT_REQUIRED", "Booking ${booking.id} has no payment to confirm"))
                } else {
                    exchange.respondJson(200, emptyMap<String, String>())
                }
            }
            s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "abort-payment-failed" && request.method == "POST" -> {
                val booking = bookings[s[2]] ?: return notFound(request, s[2])
                if (booking.status in FINISHED) {
                    exchange.respondJson(409, ErrorBody("BOOKING_NOT_ACTIVE", "Booking ${booking.id} is ${booking.status}"))
                } else {
                    bookings[booking.id] = booking.copy(status = "DISPATCH_CANCELLED", version = booking.version + 1)
                    request.body.text("reason")?.let { abortReasons[booking.id] = it }
                    paymentAuthorizations.remove(booking.id)
                    exchange.respondJson(200, emptyMap<String, String>())
                }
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

    /**
     * Plays the dispatch on the newest active booking: `assigned` (the nearest free driver takes it and
     * drives to the pickup: ENROUTE with driver, vehicle and ETA), `arrived` (ARRIVED, the driver at the
     * pickup), `onboard` (DROPPINGOFF, driving to the destination), `finished` (COMPLETED at the
     * destination), `nodriver` (DISPATCH_CANCELLED: no driver was found) or `cancelled` (CUSTOMER_CANCELLED: cancelled
     * outside the app, e.g. by phoning the taxi centre); `longwait`: from now on no free
     * driver is near, so a ride confirmed now (and the active one still waiting) expects a long wait, which the
     * app shows as waiting for the dispatch's confirmation (the pending screen). Returns what it did.
     */
    fun advanceRide(step: String): String {
        if (step == "authorize") {
            // cancel7: the card's issuer asks for 3-D Secure on the next booking request or change, whatever the card.
            authorizationAsked = true
            return "ride:authorize: the next booking request asks for its payment to be authorized"
        }
        if (step == "longwait") {
            // No free driver near from now on: rides confirmed from now wait long, the dispatch yet to confirm them.
            longWait = true
            val waiting = activeBookings().firstOrNull { it.status == "NEW" && it.pickupTime == null }
                ?.let { b -> b.copy(waitingTime = WaitingTimeRecord("long", LONG_WAIT_MINUTES), version = b.version + 1) }
                ?.also { bookings[it.id] = it }
            return "ride:longwait: rides now wait long" + (waiting?.let { " (booking ${it.id} too)" } ?: "")
        }
        // A prebooking waits for its pickup time: the ride steps play on rides booked for now (nav8).
        val booking = activeBookings().firstOrNull { it.scheduleType != "PREBOOKING" } ?: return "ride:$step: no active booking"
        val origin = booking.origin?.takeIf { it.latitude != null && it.longitude != null }
            ?: return "ride:$step: booking ${booking.id} has no pickup"
        val updated = when (step) {
            "assigned" -> {
                val driver = booking.driver ?: assignDriver(origin)
                booking.copy(status = "ENROUTE", driver = driver, vehicle = booking.vehicle ?: vehicleOf(driver),
                    estimatedTimeArrival = minutesBetween(driver.currentPosition, origin))
            }
            "arrived" -> {
                val driver = booking.driver ?: assignDriver(origin)
                booking.copy(status = "ARRIVED", driver = driver.copy(currentPosition = origin),
                    vehicle = booking.vehicle ?: vehicleOf(driver), estimatedTimeArrival = 0.0)
            }
            "onboard" -> {
                val driver = (booking.driver ?: assignDriver(origin)).copy(currentPosition = origin)
                booking.copy(status = "DROPPINGOFF", driver = driver, vehicle = booking.vehicle ?: vehicleOf(driver),
                    estimatedTimeArrival = 0.0, destinationEtaMinutes = booking.destination?.let { minutesBetween(origin, it) })
            }
            "finished" -> {
                val driver = booking.driver ?: assignDriver(origin)
                booking.copy(status = "COMPLETED", driver = driver.copy(currentPosition = booking.destination ?: origin),
                    vehicle = booking.vehicle ?: vehicleOf(driver), estimatedTimeArrival = 0.0, destinationEtaMinutes = 0.0,
                    // The fare is the fixed price the offer was booked at, else the offer's over the route; no tip
                    // given during the ride reads as a zero tip.
                    pricing = booking.pricing ?: (booking.offer?.id?.let { offers?.fixedPrice(it) } ?: estimatedFare(booking))
                        .let { PricingRecord(it, it) },
                    tip = booking.tip ?: Amount(0.0, "currency", 0.0),
                    // A ride on demand was picked up during the ride: its pickup time is known now (the pickup
                    // sheet's "rate your ride of <date>" banner reads it).
                    pickupTime = booking.pickupTime ?: OffsetDateTime.now(ZoneOffset.UTC).toString())
            }
            // Cancelled outside the app (the passenger phoned the taxi centre): the app asks for the reason.
            "cancelled" -> booking.copy(status = "CUSTOMER_CANCELLED", driver = null, vehicle = null, estimatedTimeArrival = null)
            "nodriver" -> booking.copy(status = "DISPATCH_CANCELLED", driver = null, vehicle = null, estimatedTimeArrival = null,
                passengerAppWaitingScreenConfig = WaitingScreenRecord("DISPATCH_CANCELLED"))
            else -> return "ride:$step: unknown step (authorize, longwait, assigned, arrived, onboard, finished, nodriver, cancelled)"
        }.copy(version = booking.version + 1, dispatchId = booking.dispatchId ?: dispatchNumbers.incrementAndGet().toString())
            .let { it.copy(googleFleetEngine = fleetEngineTripOf(it)) }
        bookings[updated.id] = updated
        return "ride:$step: booking ${updated.id} is ${updated.status}" +
            (updated.driver?.let { " (driver ${it.name}, ${updated.vehicle?.make} ${updated.vehicle?.model} ${updated.vehicle?.plate}" +
                " at %.5f,%.5f, ETA %s min)".format(it.currentPosition.latitude, it.currentPosition.longitude, updated.estimatedTimeArrival) } ?: "")
    }

    /** The Fleet Engine trip of [booking] while a driver is on the ride (ENROUTE, ARRIVED, DROPPINGOFF) and a project is set. */
    private fun fleetEngineTripOf(booking: BookingRecord): FleetEngineTrip? {
        val project = fleetEngineProjectId()?.takeIf { it.isNotBlank() } ?: return null
        return if (booking.driver != null && booking.status in setOf("ENROUTE", "ARRIVED", "DROPPINGOFF"))
            FleetEngineTrip("providers/$project/trips/${booking.id}") else null
    }

    /**
     * Booking [id] after one poll: a driver on the way moves DRIVE_STEP_M nearer the pickup (the destination
     * once the passenger is on board), its ETA recomputed and the booking's version raised.
     */
    private fun drive(id: String): BookingRecord? = bookings.computeIfPresent(id) { _, booking ->
        val driver = booking.driver
        val target = when (booking.status) {
            "ENROUTE" -> booking.origin
            "DROPPINGOFF" -> booking.destination
            else -> null
        }
        if (driver == null || target?.latitude == null || target.longitude == null) return@computeIfPresent booking
        val position = towards(driver.currentPosition, target, DRIVE_STEP_M)
        if (position == driver.currentPosition) return@computeIfPresent booking
        val minutes = minutesBetween(position, target)
        booking.copy(
            driver = driver.copy(currentPosition = position),
            estimatedTimeArrival = if (booking.status == "ENROUTE") minutes else booking.estimatedTimeArrival,
            destinationEtaMinutes = if (booking.status == "DROPPINGOFF") minutes else booking.destinationEtaMinutes,
            version = booking.version + 1,
        )
    }

    /** The nearest free driver to [pickup] (any driver when none is free; one placed a drive away when none runs). */
    /**
     * The wait a confirmed ride now (no pickup time) can expect (assign7): the minutes the nearest free driver
     * needs to reach the pickup, `short` up to SHORT_WAIT_MINUTES, else `long` (also when no driver is free);
     * none for a prebooking or a booking without a pickup.
     */
    private fun waitingTimeOf(booking: BookingRecord): WaitingTimeRecord? {
        val origin = booking.origin?.takeIf { it.latitude != null && it.longitude != null } ?: return null
        if (booking.pickupTime != null) return null
        if (longWait) return WaitingTimeRecord("long", LONG_WAIT_MINUTES)
        val nearest = drivers?.around(origin.latitude!!, origin.longitude!!, "available", 1)?.firstOrNull()
            ?: return WaitingTimeRecord("long", LONG_WAIT_MINUTES)
        val minutes = minutesBetween(Location(nearest.driverLocation.latitude, nearest.driverLocation.longitude), origin).toInt()
        return WaitingTimeRecord(if (minutes <= SHORT_WAIT_MINUTES) "short" else "long", minutes)
    }

    private fun assignDriver(pickup: Location): DriverRecord {
        val (lat, lng) = pickup.latitude!! to pickup.longitude!!
        val state = drivers?.let { it.around(lat, lng, "available", 1).firstOrNull() ?: it.around(lat, lng, null, 1).firstOrNull() }
        val ref = state?.driverId ?: "driver-${bookings.size}"
        val position = state?.let { Location(it.driverLocation.latitude, it.driverLocation.longitude) }
            ?: Location(lat + 0.01, lng + 0.01)
        return driverOf(ref, position)
    }

    /** The taxi of driver [ref] at [position]: the driver and the car he drives (pairing: the taxis on the road). */
    fun taxiOf(ref: String, position: Location): Pair<DriverRecord, VehicleRecord> =
        driverOf(ref, position).let { it to vehicleOf(it) }

    /** Driver [ref] at [position], named and numbered from the number in the ref. */
    private fun driverOf(ref: String, position: Location): DriverRecord {
        val number = ref.filter(Char::isDigit).toIntOrNull() ?: ref.hashCode().and(0xffff)
        val given = GIVEN_NAMES[number % GIVEN_NAMES.size]
        val family = FAMILY_NAMES[(number / GIVEN_NAMES.size + number) % FAMILY_NAMES.size]
        return DriverRecord(
            ref = ref, name = "$given $family", givenName = given, familyName = family,
            licence = "TL-%05d".format(number), phoneNumber = "+35840%07d".format(1_000_000 + number * 7_919 % 9_000_000),
            currentPosition = position,
        )
    }

    /** The car driver [driver] drives: one per driver, told apart by its plate. */
    private fun vehicleOf(driver: DriverRecord): VehicleRecord {
        val number = driver.ref.filter(Char::isDigit).toIntOrNull() ?: driver.ref.hashCode().and(0xffff)
        val (make, model) = CARS[number % CARS.size]
        val plate = "%s%s%s-%d".format(('A' + number % 26), ('A' + number / 26 % 26), ('A' + number / 676 % 26), 100 + number % 900)
        return VehicleRecord(
            id = "vehicle-${driver.ref}", make = make, model = model, year = (2016 + number % 9).toString(),
            colour = COLOURS[number % COLOURS.size], plate = plate, licenceRegistration = plate, reference = "${100 + number}",
        )
    }

    /** [from] moved up to [metres] in a straight line towards [to] (reaching it when nearer). */
    private fun towards(from: Location, to: Location, metres: Double): Location {
        val (lat1, lng1, lat2, lng2) = listOf(from.latitude!!, from.longitude!!, to.latitude!!, to.longitude!!)
        val distance = StreetGrid.distanceMetres(lat1, lng1, lat2, lng2)
        if (distance <= metres) return Location(lat2, lng2)
        val f = metres / distance
        return Location(lat1 + (lat2 - lat1) * f, lng1 + (lng2 - lng1) * f)
    }

    /** Driving minutes between two points (streets a detour longer than the straight line), whole minutes up. */
    private fun minutesBetween(from: Location, to: Location): Double {
        val metres = StreetGrid.distanceMetres(from.latitude!!, from.longitude!!, to.latitude!!, to.longitude!!) * OfferRoutes.DETOUR
        return Math.ceil(metres / DRIVE_SPEED_MPS / 60.0)
    }

    /**
     * The booking a request body describes (kept unconfirmed under [id]); answers 400 and gives null when
     * the pickup is missing or the offer was not issued by the offer group.
     */
    private fun fromRequest(request: BackendRequest, id: String, offerRequired: Boolean = true): BookingRecord? {
        val body = request.body
        val origin = body.location("origin")
        val offerId = body.text("offerId")
        val offer = offerId?.let { offers?.offer(it) }
        val error = when {
            origin?.latitude == null || origin.longitude == null -> "origin is required"
            offerId == null && offerRequired -> "offerId is required"
            offers != null && offerId != null && offer == null -> "offer $offerId was not issued"
            else -> null
        }
        if (error != null) {
            request.exchange.respondJson(400, ErrorBody(if (offerId != null && offer == null) "OFFER_NOT_FOUND" else "BAD_REQUEST", error))
            return null
        }
        val payment = body.getAsJsonObject("payment")
        val tip = body.getAsJsonObject("tip")
        return BookingRecord(
            id = id,
            status = UNCONFIRMED,
            pickupTime = body.text("pickupTime")?.let(::isoTime),
            origin = origin,
            destination = body.location("destination"),
            waypoints = body.getAsJsonArray("waypoints")?.mapNotNull { (it as? JsonObject)?.toLocation() }.orEmpty(),
            notes = body.text("notes"),
            tip = tip?.let { Amount(it.number("value"), it.text("base"), it.number("amount")) },
            offer = offer?.let {
                OfferRecord(it.id, it.vehicleClass.name, it.fleetId, mapOf(
                    "seats" to it.vehicleClass.seats, "vehicleType" to it.vehicleClass.vehicleType,
                    "vehicleAlias" to it.vehicleClass.key, "companyName" to OfferRoutes.COMPANY,
                ))
            } ?: offerId?.let { OfferRecord(it, null, null, null) },
            payment = payment?.let { PaymentRecord(it.text("paymentMethodId"), it.text("paymentMethodType")) },
        )
    }

    /**
     * A booking request's body read as a record with id [id] (answers 400 itself and gives null when it is bad);
     * [offerRequired] false for a ride on a taxi's meter (the paired taxi), which comes without an offer.
     */
    fun recordFromRequest(request: BackendRequest, id: String, offerRequired: Boolean = true): BookingRecord? =
        fromRequest(request, id, offerRequired)

    /** The answer to booking request [record] (the payment authorization it needs, if any). */
    fun answerRequest(record: BookingRecord): Any = requestResponse(record)

    /** The answer to a booking request: whether the payment must be authorized before the confirm. */
    private fun requestResponse(record: BookingRecord): RequestResponse {
        val asked = authorizationAsked.also { authorizationAsked = false }
        val needsAuthorization = payments?.requiresAuthorization(record.payment?.paymentMethodId) == true ||
            paymentAuthorizationPending(record.id) || asked
        val secret = if (needsAuthorization) requirePaymentAuthorization(record.id) else null
        return RequestResponse(record.id, needsAuthorization, secret)
    }

    /** A pickup time as the app's JSON sends a date (Gson's default format), as ISO-8601 text. */
    private fun isoTime(text: String): String? =
        runCatching { OffsetDateTime.parse(text).toString() }.getOrNull()
            ?: runCatching {
                DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US).parse(text)
                    .toInstant().atOffset(ZoneOffset.UTC).toString()
            }.getOrNull()

    private fun JsonObject.flag(name: String): Boolean = get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asBoolean == true

    private fun JsonObject.location(name: String): Location? = (get(name) as? JsonObject)?.toLocation()

    private fun JsonObject.toLocation(): Location = Location(number("latitude"), number("longitude"), text("address"))

    private fun etag(booking: BookingRecord) = "ETag" to "\"${booking.version}\""

    private fun notFound(request: BackendRequest, id: String): Boolean {
        request.exchange.respondJson(404, ErrorBody("BOOKING_NOT_FOUND", "No booking $id"))
        return true
    }

    private fun JsonObject.number(name: String): Double? =
        get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asString?.toDoubleOrNull()

    companion object {
        /** A requested booking not yet confirmed (not active). */
        const val UNCONFIRMED = "UNCONFIRMED"

        /** The least amount held on a card for a ride whose fare can't be estimated (euros). */
        const val MINIMUM_HOLD = 10.0

        /** How far a driver on the way moves between two polls of the booking (metres), and their speed. */
        const val DRIVE_STEP_M = 150.0
        const val DRIVE_SPEED_MPS = 8.0
        /** Waits up to this many minutes count as short; a ride with no free driver expects LONG_WAIT_MINUTES. */
        const val SHORT_WAIT_MINUTES = 15
        const val LONG_WAIT_MINUTES = 30

        /** The fleet's roster: drivers' names and cars are picked from these by the driver's number. */
        private val GIVEN_NAMES = listOf("Aino", "Eero", "Helmi", "Juha", "Laura", "Mikko", "Sanna", "Timo", "Veera", "Ville")
        private val FAMILY_NAMES = listOf("Korhonen", "Virtanen", "Mäkinen", "Nieminen", "Laine", "Heikkinen", "Koskinen", "Järvinen")
        private val CARS = listOf("Toyota" to "Corolla", "Skoda" to "Octavia", "Volkswagen" to "Passat", "Mercedes-Benz" to "E 220", "Tesla" to "Model 3")
        private val COLOURS = listOf("Black", "White", "Silver", "Blue", "Grey")

        /** Statuses of bookings that are over. */
        val FINISHED = setOf(
            "COMPLETE", "COMPLETED", "ARCHIVE_COMPLETE", "PAYMENT",
            "CUSTOMER_CANCELLED", "DRIVER_CANCELLED", "ARCHIVE_CUSTOMER_CANCELLED", "DISPATCH_CANCELLED", "NOSHOW",
        )
    }
}

/** A booking's payment kind (BookingPaymentType) for the payment method type it was requested with. */
private fun paymentTypeOf(paymentMethodType: String?): String? = when (paymentMethodType) {
    "cash" -> "cash"
    "card", "personalCard", "businessCard" -> "creditCard"
    "googlePay" -> "googlePay"
    "applePay" -> "applePay"
    "businessDispatchInvoice", "bankAccount" -> "businessAccount"
    else -> null
}
