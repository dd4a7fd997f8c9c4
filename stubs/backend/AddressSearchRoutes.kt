// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): address search, the passenger's
// recent and favourite places, and coverage.
// Serves
//  - GET v1/geo/suggestions?search&lang&restrictInCountryCode[&latitude&longitude]: the houses of the made-up
//    street map (StreetGrid) whose street name matches the typed text ("Hämeenk", "hämeenkatu 12"), nearest to
//    the given point (else to the map's centre) first, at most MAX_SUGGESTIONS, in the shape of the app's
//    SuggestionsResponse, without their points (as a geocoder's autocomplete gives them): the app looks a picked
//    one up. A house number in the text picks that house of the street, else its first house.
//    A country other than the map's (FI) gets no suggestions.
//  - GET v1/geo/suggestions/{id}: the details (text, point, location types) of a suggestion given earlier;
//    404 for an id never given. A looked-up suggestion is a place the passenger picked: it becomes a recent.
//  - GET /v1/recents/me[?max]: the picked places, newest first, one per address (default at most MAX_RECENTS).
//  - GET /v1/favorites/me?page&maxPerPage, POST /v1/favorites, PATCH and DELETE /v1/favorites/{id}: the
//    passenger's saved places (one HOME, one WORK, and CUSTOM ones paged), kept in memory (the stand-in serves one
//    passenger: the one its sign-in signs in); favourites() reads them, saveFavourite stores one as POST does.
//    Beyond the map, the roads of OUTLYING villages (outside the service area) can be searched for the same way
//    ("Kurun Rantatie 4" -> "Kurun Rantatie 4, 34300 Kuru").
//  - GET v1/coverage?latitude&longitude: {coverage}, whether the backend's ServiceArea covers the point.
package backend

import com.google.gson.JsonObject
import standin.respondJson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class AddressSearchRoutes(
    private val area: ServiceArea = ServiceArea(),
    private val outlying: List<OutlyingRoad> = OUTLYING,
) : BackendRoutes {

    /** A village road beyond the street map: house 1 at its west end, houses eastwards, odd on the north side. */
    data class OutlyingRoad(val street: String, val postalCode: String, val town: String, val latitude: Double, val longitude: Double) {
        fun house(number: Int): StreetGrid.Address {
            val n = number.coerceIn(1, HOUSES_PER_STRETCH * 2)
            val along = ((n - 1) / 2) * StreetGrid.NUMBER_STEP_M
            return StreetGrid.Address(
                street, n, postalCode,
                latitude + (if (n % 2 == 1) SIDE else -SIDE),
                longitude + along / (METRES_PER_DEGREE * Math.cos(Math.toRadians(latitude))),
                town,
            )
        }
    }

    data class Coordinates(val latitude: Double, val longitude: Double)

    data class Suggestion(
        val id: String,
        val description: String,
        val locationTypes: List<String>,
        val dispatchAddressId: String?,
    )

    data class SuggestionsResponse(val source: String, val suggestions: List<Suggestion>)

    data class SuggestionDetails(val description: String, val coordinates: Coordinates, val locationTypes: List<String>)

    data class RecentAddress(
        val id: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val locationTypes: List<String>,
        val dispatchAddressId: String?,
    )

    data class Favourite(
        val id: String,
        val name: String?,
        val type: String,
        val address: String?,
        val latitude: Double?,
        val longitude: Double?,
        val locationTypes: List<String>?,
        val dispatchAddressId: String?,
    )

    data class FavouritesResponse(val home: Favourite?, val work: Favourite?, val customs: List<Favourite>)

    data class CoverageResponse(val coverage: Boolean)

    private data class ErrorBody(val code: String, val message: String)

    private val suggestionIds = AtomicInteger()
    private val favouriteIds = AtomicInteger()

    /** Every suggestion given, by its id, so that its details can be looked up. */
    private val given = ConcurrentHashMap<String, StreetGrid.Address>()

    /** The places picked, oldest first. */
    private val recents = CopyOnWriteArrayList<RecentAddress>()

    /** The saved places in the order they were saved. */
    private val favourites = CopyOnWriteArrayList<Favourite>()

    /** The passenger's saved places as they now stand, in the order they were saved. */
    fun favourites(): List<Favourite> = favourites.toList()

    /**
     * Saves a place for the passenger as POST v1/favorites does (a new HOME or WORK replaces the old one) and returns it:
     * for a passenger who saved places before this run.
     */
    fun saveFavourite(name: String?, type: String, address: StreetGrid.Address): Favourite {
        require(type in listOf(HOME, WORK, CUSTOM)) { "type must be HOME, WORK or CUSTOM" }
        val favourite = Favourite("fav-${favouriteIds.incrementAndGet()}", name, type, address.description,
            address.latitude, address.longitude, LOCATION_TYPES, null)
        if (type != CUSTOM) favourites.removeAll { it.type == type }
        favourites.add(favourite)
        return favourite
    }

    /** How many suggestion searches were answered. */
    @Volatile
    var searches = 0
        private set

    override fun serve(request: BackendRequest): Boolean {
        val segments = request.segments
        val path = segments.joinToString("/")
        when {
            request.method == "GET" && path == "v1/geo/suggestions" -> suggestions(request)
            request.method == "GET" && segments.size == 4 && path.startsWith("v1/geo/suggestions/") -> details(request, segments[3])
            request.method == "GET" && path == "v1/recents/me" -> {
                val max = request.query["max"]?.toIntOrNull() ?: MAX_RECENTS
                request.exchange.respondJson(200, recents.reversed().distinctBy { it.address }.take(max.coerceAtLeast(0)))
            }
            request.method == "GET" && path == "v1/favorites/me" -> {
                val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
                val perPage = request.query["maxPerPage"]?.toIntOrNull()?.coerceAtLeast(1) ?: Int.MAX_VALUE
                val customs = favourites.filter { it.type == CUSTOM }
                request.exchange.respondJson(
                    200,
                    FavouritesResponse(
                        home = favourites.lastOrNull { it.type == HOME },
                        work = favourites.lastOrNull { it.type == WORK },
                        customs = customs.drop((page.toLong() * perPage).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()).take(perPage),
                    )
                )
            }
            request.method == "POST" && path == "v1/favorites" -> {
                val favourite = favouriteOf("fav-${favouriteIds.incrementAndGet()}", request.body)
                    ?: return badRequest(request, "type must be HOME, WORK or CUSTOM")
                // There is one home and one work place: saving another replaces it.
                if (favourite.type != CUSTOM) favourites.removeAll { it.type == favourite.type }
                favourites.add(favourite)
                noContent(request, 201)
            }
            (request.method == "PATCH" || request.method == "DELETE") && segments.size == 3 && path.startsWith("v1/favorites/") -> {
                val id = segments[2]
                val index = favourites.indexOfFirst { it.id == id }
                if (index < 0) {
                    request.exchange.respondJson(404, ErrorBody("NOT_FOUND", "no favourite $id"))
                } else if (request.method == "DELETE") {
                    favourites.removeAt(index)
                    noContent(request, 204)
                } else {
                    val changed = favouriteOf(id, request.body, favourites[index])
                        ?: return badRequest(request, "type must be HOME, WORK or CUSTOM")
                    favourites[index] = changed
                    if (changed.type != CUSTOM) favourites.removeAll { it.type == changed.type && it.id != id }
                    noContent(request, 204)
                }
            }
            request.method == "GET" && path == "v1/coverage" -> {
                val latitude = request.query["latitude"]?.toDoubleOrNull()
                val longitude = request.query["longitude"]?.toDoubleOrNull()
                if (latitude == null || longitude == null) return badRequest(request, "latitude and longitude are required")
                request.exchange.respondJson(200, CoverageResponse(area.covers(latitude, longitude)))
            }
            else -> return false
        }
        return true
    }

    private fun suggestions(request: BackendRequest) {
        val search = request.query["search"]
        if (search == null) {
            badRequest(request, "search is required")
            return
        }
        searches++
        val country = request.query["restrictInCountryCode"].orEmpty()
        val found = if (country.isNotBlank() && !country.equals(COUNTRY_CODE, ignoreCase = true)) {
            emptyList()
        } else {
            val near = request.query["latitude"]?.toDoubleOrNull()?.let { lat ->
                request.query["longitude"]?.toDoubleOrNull()?.let { lng -> lat to lng }
            } ?: (StreetGrid.CENTER_LATITUDE to StreetGrid.CENTER_LONGITUDE)
            search(search, near.first, near.second)
        }
        val suggestions = found.map { address ->
            val id = "sg-${suggestionIds.incrementAndGet()}"
            given[id] = address
            Suggestion(id, address.description, LOCATION_TYPES, null)
        }
        request.exchange.respondJson(200, SuggestionsResponse(SOURCE, suggestions))
    }

    private fun details(request: BackendRequest, id: String) {
        val address = given[id]
        if (address == null) {
            request.exchange.respondJson(404, ErrorBody("NOT_FOUND", "no suggestion $id"))
            return
        }
        recents.add(RecentAddress("rec-$id", address.description, address.latitude, address.longitude, LOCATION_TYPES, null))
        request.exchange.respondJson(200, SuggestionDetails(address.description, Coordinates(address.latitude, address.longitude), LOCATION_TYPES))
    }

    /**
     * The houses matching [text]: its words before the first number are matched against the street names
     * (names starting with them first, then names containing them), and the number, if any, picks the house.
     * The outlying roads take part like the map's streets.
     */
    fun search(text: String, nearLatitude: Double, nearLongitude: Double): List<StreetGrid.Address> {
        val words = text.trim().lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val streetPart = words.takeWhile { it.first().isLetter() }.joinToString(" ")
        if (streetPart.isEmpty()) return emptyList()
        val number = words.drop(words.indexOfFirst { !it.first().isLetter() }.takeIf { it >= 0 } ?: words.size)
            .firstOrNull()?.takeWhile { it.isDigit() }?.toIntOrNull()
        // Each candidate: its first house and how to find house n on it.
        val candidates = StreetGrid.stretches.map { stretch -> stretch.first to { n: Int -> house(stretch, n) } } +
            outlying.map { road -> road.house(1) to { n: Int -> road.house(n) } }
        return candidates
            .filter { it.first.street.lowercase().contains(streetPart) }
            .sortedWith(
                compareBy<Pair<StreetGrid.Address, (Int) -> StreetGrid.Address>> { if (it.first.street.lowercase().startsWith(streetPart)) 0 else 1 }
                    .thenBy { StreetGrid.distanceMetres(nearLatitude, nearLongitude, it.first.latitude, it.first.longitude) }
            )
            .take(MAX_SUGGESTIONS)
            .map { if (number == null) it.first else it.second(number) }
    }

    /** House [number] of a stretch (odd on the north or east side), found the way the reverse geocoder names it. */
    private fun house(stretch: StreetGrid.Stretch, number: Int): StreetGrid.Address {
        val n = number.coerceIn(1, HOUSES_PER_STRETCH * 2)
        val along = ((n - 1) / 2) * StreetGrid.NUMBER_STEP_M
        val odd = n % 2 == 1
        val first = stretch.first
        val (latitude, longitude) = if (stretch.eastWest) {
            first.latitude + (if (odd) SIDE else -SIDE) to
                first.longitude + along / (METRES_PER_DEGREE * Math.cos(Math.toRadians(first.latitude)))
        } else {
            first.latitude + along / METRES_PER_DEGREE to first.longitude + (if (odd) SIDE else -SIDE)
        }
        return StreetGrid.nearest(latitude, longitude, 4).firstOrNull { it.street == first.street } ?: first
    }

    private fun favouriteOf(id: String, body: JsonObject, old: Favourite? = null): Favourite? {
        fun text(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        fun number(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asDouble
        val type = text("type") ?: old?.type ?: CUSTOM
        if (type !in listOf(HOME, WORK, CUSTOM)) return null
        return Favourite(
            id = id,
            name = text("name") ?: old?.name,
            type = type,
            address = text("address") ?: old?.address,
            latitude = number("latitude") ?: old?.latitude,
            longitude = number("longitude") ?: old?.longitude,
            locationTypes = body.getAsJsonArray("locationTypes")?.map { it.asString } ?: old?.locationTypes,
            dispatchAddressId = text("dispatchAddressId") ?: old?.dispatchAddressId,
        )
    }

    private fun badRequest(request: BackendRequest, message: String): Boolean {
        request.exchange.respondJson(400, ErrorBody("BAD_REQUEST", message))
        return true
    }

    private fun noContent(request: BackendRequest, status: Int) {
        request.exchange.sendResponseHeaders(status, -1)
    }

    companion object {
        const val SOURCE = "standin"
        const val COUNTRY_CODE = "FI"
        const val MAX_SUGGESTIONS = 5
        const val MAX_RECENTS = 10
        val HOUSES_PER_STRETCH = (StreetGrid.STRETCH_M / StreetGrid.NUMBER_STEP_M).toInt()
        const val METRES_PER_DEGREE = 111_320.0
        const val SIDE = 1e-6
        const val HOME = "HOME"
        const val WORK = "WORK"
        const val CUSTOM = "CUSTOM"
        val LOCATION_TYPES = listOf("street_address")

        /** Village roads some 40 km from Tampere's centre, beyond the street map and the service area. */
        val OUTLYING = listOf(
            OutlyingRoad("Kurun Rantatie", "34300", "Kuru", 61.8690, 23.7370),
            OutlyingRoad("Oriveden Asematie", "35300", "Orivesi", 61.6780, 24.3570),
        )
    }
}
