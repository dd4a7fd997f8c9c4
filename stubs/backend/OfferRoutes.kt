// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): ride offers and their fares.
// Serves GET v4/offersEta/{offerType}?pickupLatitude&pickupLongitude&destinationLatitude&destinationLongitude
// (&businessAccountId, &lang; offerType standard: rides, delivery: parcel deliveries by car or van - OFFER_TYPES):
// one offer per vehicle class that has a free driver near the pickup (drivers of
// the driver-states group; a driver's class follows from its id), with the minutes that driver needs to reach
// the pickup along the streets; a route leaving the ServiceArea is answered with error OFFER-SERVICE-10 (no
// coverage). Each offer issued is kept (its class and route) so that POST /v2/fare can price it: the fare is
// the class's start price plus its price per km over the street-grid length of the route (pickup, stops,
// destination) made longer by DETOUR, FIXED for an offer issued here; when most drivers near the pickup are busy
// a percentage surge is added and reported (surgePrice); the passenger's coupon named in couponIds[] is then
// taken off (CouponRoutes.discounted). The rounded price quoted last for an offer is the fixed price that a ride
// booked with it costs when it ends (fixedPrice).
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import standin.respondJson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.roundToInt

class OfferRoutes(
    private val drivers: DriverStatesRoutes,
    private val area: ServiceArea = ServiceArea(),
    /** The passenger's coupons: a fare asked with couponIds[] is lowered by that coupon's discount. */
    private val coupons: CouponRoutes? = null,
) : BackendRoutes {

    /** A class of vehicle the fleet runs: its seats, wire type, and prices (euros). */
    data class VehicleClass(
        val key: String,
        val name: String,
        val seats: Int,
        val vehicleType: String,
        val startPrice: Double,
        val pricePerKm: Double,
    )

    /** An offer as issued: which class, for which route, when. */
    data class IssuedOffer(
        val id: String,
        val vehicleClass: VehicleClass,
        val fleetId: String,
        val pickup: Pair<Double, Double>,
        val destination: Pair<Double, Double>,
        val issuedAt: Long = System.currentTimeMillis(),
    )

    private data class OfferEta(val duration: Int)
    private data class OfferProperties(
        val seats: Int,
        val vehicleType: String,
        val vehicleAlias: String?,
        val companyName: String,
        val iconUrl: String?,
    )
    private data class OfferBody(
        val id: String,
        val name: String,
        val fleetId: String,
        val fleetType: String,
        val properties: OfferProperties,
        val eta: OfferEta,
        val bookingFeeApplied: Boolean,
    )
    private data class OffersBody(val offers: List<OfferBody>)
    private data class Amount(val value: Double, val base: String, val amount: Double?)
    private data class FareBody(
        val type: String,
        val price: Double,
        val roundedPrice: Double,
        val surgePrice: Amount?,
        val currency: String,
    )
    private data class ErrorBody(val code: String, val message: String)

    private val issued = ConcurrentHashMap<String, IssuedOffer>()

    /** The fixed price last quoted for each offer (the rounded price the passenger books at). */
    private val fixedPrices = ConcurrentHashMap<String, Double>()

    /** The offer issued under [id], or null. */
    fun offer(id: String): IssuedOffer? = issued[id]

    /** The fixed price last quoted for offer [id], or null. */
    fun fixedPrice(id: String): Double? = fixedPrices[id]

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        when {
            request.method == "GET" && s.size == 3 && s[0] == "v4" && s[1] == "offersEta" -> offers(request, s[2])
            request.method == "POST" && request.path.trimEnd('/') == "v2/fare" -> fare(request)
            else -> return false
        }
        return true
    }

    private fun offers(request: BackendRequest, offerType: String) {
        val q = request.query
        val pickupLat = q["pickupLatitude"]?.toDoubleOrNull()
        val pickupLng = q["pickupLongitude"]?.toDoubleOrNull()
        val destLat = q["destinationLatitude"]?.toDoubleOrNull()
        val destLng = q["destinationLongitude"]?.toDoubleOrNull()
        if (pickupLat == null || pickupLng == null || destLat == null || destLng == null) {
            request.exchange.respondJson(400, ErrorBody("BAD_REQUEST", "pickup and destination coordinates are required"))
            return
        }
        val served = OFFER_TYPES[offerType]
        if (served == null) {
            request.exchange.respondJson(400, ErrorBody("OFFER-SERVICE-10", "No $offerType offers in this area"))
            return
        }
        if (!area.covers(pickupLat, pickupLng) || !area.covers(destLat, destLng)) {
            request.exchange.respondJson(400, ErrorBody("OFFER-SERVICE-10", "The route is outside the service area"))
            return
        }
        // The nearest free driver of each class gives that class's offer (for deliveries, the class its vehicle
        // carries parcels as; a wheelchair taxi takes none).
        val nearestByClass = LinkedHashMap<VehicleClass, Double>()
        for (driver in drivers.around(pickupLat, pickupLng, status = "available")) {
            val vehicleClass = served[classOf(driver.driverId)] ?: continue
            if (vehicleClass in nearestByClass) continue
            nearestByClass[vehicleClass] = StreetGrid.distanceMetres(
                pickupLat, pickupLng, driver.driverLocation.latitude, driver.driverLocation.longitude,
            )
        }
        val offers = served.values.distinct().filter { it in nearestByClass }.map { vehicleClass ->
            val offer = IssuedOffer(
                id = "${vehicleClass.key}-${UUID.randomUUID()}",
                vehicleClass = vehicleClass,
                fleetId = FLEET_ID,
                pickup = pickupLat to pickupLng,
                destination = destLat to destLng,
            )
            issued[offer.id] = offer
            val minutes = ceil(nearestByClass.getValue(vehicleClass) * DETOUR / CITY_SPEED_MPS / 60.0).toInt().coerceAtLeast(1)
            OfferBody(
                id = offer.id,
                name = vehicleClass.name,
                fleetId = FLEET_ID,
                fleetType = "standard",
                properties = OfferProperties(vehicleClass.seats, vehicleClass.vehicleType, vehicleClass.key, COMPANY, null),
                eta = OfferEta(minutes),
                bookingFeeApplied = false,
            )
        }
        request.exchange.respondJson(200, OffersBody(offers))
    }

    private fun fare(request: BackendRequest) {
        val body = request.body
        val offer = body.get("offerId")?.takeIf(JsonElement::isJsonPrimitive)?.asString?.let { issued[it] }
        if (offer == null) {
            request.exchange.respondJson(404, ErrorBody("OFFER_NOT_FOUND", "No such offer"))
            return
        }
        val pickup = body.point("pickup") ?: offer.pickup
        val destination = body.point("destination") ?: offer.destination
        val stops = body.getAsJsonArray("vias")?.mapNotNull { (it as? JsonObject)?.pointOf() }.orEmpty()
        val route = listOf(pickup) + stops + listOf(destination)
        val metres = route.zipWithNext { a, b -> StreetGrid.distanceMetres(a.first, a.second, b.first, b.second) }.sum() * DETOUR
        val base = offer.vehicleClass.startPrice + offer.vehicleClass.pricePerKm * metres / 1000.0
        val near = drivers.around(pickup.first, pickup.second)
        val busyShare = if (near.isEmpty()) 0.0 else near.count { it.status == "busy" }.toDouble() / near.size
        val surgePercent = if (busyShare > SURGE_BUSY_SHARE) SURGE_PERCENT else 0
        val surged = base * (100 + surgePercent) / 100.0
        val price = coupons?.discounted(surged, request.query["couponIds[]"]) ?: surged
        fixedPrices[offer.id] = (price * 10).roundToInt() / 10.0
        request.exchange.respondJson(
            200,
            FareBody(
                type = "FIXED",
                price = (price * 100).roundToInt() / 100.0,
                roundedPrice = (price * 10).roundToInt() / 10.0,
                surgePrice = if (surgePercent > 0) Amount(surgePercent.toDouble(), "percentage", null) else null,
                currency = CURRENCY,
            ),
        )
    }

    private fun JsonObject.point(name: String): Pair<Double, Double>? = (get(name) as? JsonObject)?.pointOf()

    private fun JsonObject.pointOf(): Pair<Double, Double>? {
        val lat = get("latitude")?.takeIf(JsonElement::isJsonPrimitive)?.asDouble ?: return null
        val lng = get("longitude")?.takeIf(JsonElement::isJsonPrimitive)?.asDouble ?: return null
        return lat to lng
    }

    companion object {
        const val FLEET_ID = "fleet-tampere"
        const val COMPANY = "Tampere Taxi Co-op"
        const val CURRENCY = "EUR"
        const val CITY_SPEED_MPS = 8.0
        const val DETOUR = 1.3
        const val SURGE_BUSY_SHARE = 0.6
        const val SURGE_PERCENT = 20

        /** The vehicle classes the fleet runs; half of the drivers drive a car, the rest a van or a wheelchair taxi. */
        val CLASSES = listOf(
            VehicleClass("car", "Taxi", 4, "regular", 5.9, 1.6),
            VehicleClass("van", "Taxi XL", 8, "regular", 8.9, 2.1),
            VehicleClass("wheelchair", "Wheelchair taxi", 4, "wheelchair", 5.9, 1.6),
        )

        /** Parcel deliveries: in a car, or in a van for large parcels (priced per class like rides). */
        val DELIVERY_CLASSES = listOf(
            VehicleClass("parcel", "Parcel delivery", 0, "regular", 6.9, 1.2),
            VehicleClass("parcel-xl", "Large parcel delivery", 0, "regular", 9.9, 1.8),
        )

        /** Per offer type of v4/offersEta/{offerType}: the class offered for each class of vehicle a driver drives. */
        val OFFER_TYPES: Map<String, Map<VehicleClass, VehicleClass>> = mapOf(
            "standard" to CLASSES.associateWith { it },
            "delivery" to mapOf(CLASSES[0] to DELIVERY_CLASSES[0], CLASSES[1] to DELIVERY_CLASSES[1]),
        )

        /** The class of the vehicle driver [driverId] drives. */
        fun classOf(driverId: String): VehicleClass =
            when (Math.floorMod(driverId.hashCode(), 4)) {
                0, 1 -> CLASSES[0]
                2 -> CLASSES[1]
                else -> CLASSES[2]
            }
    }
}
