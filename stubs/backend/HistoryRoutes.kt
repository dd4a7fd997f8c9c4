// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the passenger's ride history.
// Serves GET v2/history/me (the rides booked through BookingRoutes, newest first, of the kinds asked for by
// its repeated filter[] parameter: `past` rides that ended, `cancelled` ones, `future` prebookings no driver
// has taken yet, `current` rides still running; paged by `page` (from 0) and `maxPerPage`, with a
// `link: <...>; rel="next"` header while more pages follow) and GET v3/history/details/{bookingId} (a ride's
// receipt: driver, car, price, tip, fees, how it was paid). A ride the passenger cancelled (POST
// v1/bookings/{id}/cancel) while a driver was already on the way carries the fleet's premature cancellation fee
// (PREMATURE_CANCELLATION_FEE, the whole of what it costs); no other ride has fees. It keeps no rides of its own: the history is what
// BookingRoutes holds (bookings still unconfirmed are not listed), so a ride booked and ended through the
// stand-in (the start command's `ride:finished` step) is in it. It starts with none.
package backend

import standin.respondJson
import java.net.URLDecoder

class HistoryRoutes(private val bookings: BookingRoutes) : BackendRoutes {

    /** A ride as the history lists it (the app's HistoryResponseItem). */
    private data class HistoryItem(
        val id: String,
        val bookingId: String,
        val createdAt: String,
        val timezone: String?,
        val pickupTime: String?,
        val status: String,
        val scheduleType: String,
        val origin: BookingRoutes.Location?,
        val destination: BookingRoutes.Location?,
        val waypoints: List<BookingRoutes.Location>,
        val vehicle: BookingRoutes.VehicleRecord?,
        val pricing: Pricing?,
        val payment: ItemPayment?,
        val waitingTime: BookingRoutes.WaitingTimeRecord?,
        val requiresPaymentAuthorization: Boolean,
    )

    /** A ride's receipt (the app's HistoryDetailsResponse). */
    private data class Details(
        val bookingId: String,
        val dispatchId: String?,
        val createdAt: String,
        val timezone: String?,
        val pickupTime: String?,
        val status: String,
        val origin: BookingRoutes.Location?,
        val destination: BookingRoutes.Location?,
        val waypoints: List<BookingRoutes.Location>,
        val driver: Driver?,
        val vehicle: Vehicle?,
        val pricing: Pricing?,
        val payment: Payment?,
    )

    private data class Driver(val ref: String, val firstName: String)

    private data class Vehicle(
        val id: String, val make: String, val model: String, val year: String, val color: String,
        val plate: String, val registration: String, val ref: String,
    )

    /** What the ride cost (network BookingPricing), its tip and its cancellation fee included. */
    private data class Pricing(
        val price: Double?, val totalPrice: Double?, val tip: BookingRoutes.Amount?, val prematureCancellationFee: Double? = null,
    )

    private data class ItemPayment(val paymentMethodTypeV2: String?)

    private data class Payment(
        val type: String?, val paymentMethodType: String?, val paymentMethodId: String?,
        val requiresPaymentAuthorization: Boolean,
    )

    private data class ErrorBody(val code: String, val message: String)

    /** The kind of history entry booking [b] is: past, cancelled, future or current; null while unconfirmed. */
    private fun kindOf(b: BookingRoutes.BookingRecord): String? = when {
        b.status == BookingRoutes.UNCONFIRMED -> null
        b.status in CANCELLED -> "cancelled"
        b.status in BookingRoutes.FINISHED -> "past"
        b.scheduleType == "PREBOOKING" && b.status == "NEW" && b.driver == null -> "future"
        else -> "current"
    }

    /** The history entries of the kinds [kinds] (every kind when none is named), newest first. */
    fun history(kinds: Set<String>): List<BookingRoutes.BookingRecord> =
        bookings.allBookings()
            .filter { b -> kindOf(b)?.let { kinds.isEmpty() || it in kinds } == true }
            .sortedByDescending { it.createdAt }

    /** The rides whose details and receipt (GET v3/history/details/{id}) were served, in order. */
    val detailsServed = mutableListOf<String>()

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        val exchange = request.exchange
        when {
            request.method == "GET" && request.path.trimEnd('/') == "v2/history/me" -> {
                // filter[] comes once per kind, so it is read from the raw query (the parsed map keeps one).
                val kinds = exchange.requestURI.rawQuery.orEmpty().split('&')
                    .filter { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) == "filter[]" }
                    .map { URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) }
                    .filter { it.isNotEmpty() }.toSet()
                val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
                val perPage = request.query["maxPerPage"]?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_PER_PAGE
                val all = history(kinds)
                val items = all.drop(page * perPage).take(perPage).map(::itemOf)
                val headers = if ((page + 1) * perPage < all.size) {
                    val next = "/v2/history/me?" + exchange.requestURI.rawQuery.orEmpty().split('&')
                        .filterNot { it.startsWith("page=") }.plus("page=${page + 1}").joinToString("&")
                    arrayOf("link" to "<$next>; rel=\"next\"")
                } else emptyArray()
                exchange.respondJson(200, items, *headers)
            }
            request.method == "GET" && s.size == 4 && s[0] == "v3" && s[1] == "history" && s[2] == "details" -> {
                val booking = bookings.booking(s[3])?.takeIf { kindOf(it) != null }
                if (booking == null) {
                    exchange.respondJson(404, ErrorBody("BOOKING_NOT_FOUND", "No ride ${s[3]} in the history"))
                } else {
                    detailsServed += booking.id
                    exchange.respondJson(200, detailsOf(booking))
                }
            }
            else -> return false
        }
        return true
    }

    /** What [b] cost: a ride cancelled with the fee costs the fee alone (no fare, no tip); else its own pricing. */
    private fun pricingOf(b: BookingRoutes.BookingRecord): Pricing? =
        cancellationFeeOf(b)?.let { fee -> Pricing(null, fee, null, fee) }
            ?: b.pricing?.let { Pricing(it.price, it.totalPrice, b.tip) }

    /** The premature cancellation fee of [b]: the passenger cancelled it (the app's cancel keeps the driver) while a driver came. */
    fun cancellationFeeOf(b: BookingRoutes.BookingRecord): Double? =
        PREMATURE_CANCELLATION_FEE.takeIf { b.status == "CUSTOMER_CANCELLED" && b.driver != null }

    private fun itemOf(b: BookingRoutes.BookingRecord) = HistoryItem(
        id = b.id, bookingId = b.id, createdAt = b.createdAt, timezone = b.timezone, pickupTime = b.pickupTime,
        status = b.status, scheduleType = b.scheduleType, origin = b.origin, destination = b.destination,
        waypoints = b.waypoints, vehicle = b.vehicle, pricing = pricingOf(b),
        payment = b.payment?.let { ItemPayment(it.paymentMethodType) }, waitingTime = b.waitingTime,
        requiresPaymentAuthorization = bookings.paymentAuthorizationPending(b.id),
    )

    private fun detailsOf(b: BookingRoutes.BookingRecord) = Details(
        bookingId = b.id, dispatchId = b.dispatchId, createdAt = b.createdAt, timezone = b.timezone,
        pickupTime = b.pickupTime, status = b.status, origin = b.origin, destination = b.destination,
        waypoints = b.waypoints,
        driver = b.driver?.let { Driver(it.ref, it.givenName) },
        vehicle = b.vehicle?.let {
            Vehicle(it.id, it.make, it.model, it.year, it.colour, it.plate, it.licenceRegistration, it.reference)
        },
        pricing = pricingOf(b),
        payment = b.payment?.let {
            Payment(it.type, it.paymentMethodType, it.paymentMethodId, bookings.paymentAuthorizationPending(b.id))
        },
    )

    companion object {
        /** Rides per page when the app names no page size. */
        const val DEFAULT_PER_PAGE = 50

        /** What the fleet charges a passenger who cancels after a driver has set off to the pickup. */
        const val PREMATURE_CANCELLATION_FEE = 5.0

        /** Statuses of rides that were called off (no-shows too: the ride did not take place). */
        val CANCELLED = setOf("CUSTOMER_CANCELLED", "DRIVER_CANCELLED", "ARCHIVE_CUSTOMER_CANCELLED", "DISPATCH_CANCELLED", "NOSHOW")
    }
}
