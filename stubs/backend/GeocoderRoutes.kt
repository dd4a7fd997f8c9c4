// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the reverse geocoder.
// Serves GET v1/geo/geocoder/reverse?lang&latitude&longitude[&limit]: the addresses of the made-up street
// map (StreetGrid) nearest to the point, nearest first (at most `limit`, default 3), in the shape of the
// app's ReverseGeocodeResponse. Outside the map's area a point has no street address: the answer is its
// plus code, marked isPlusCode. Counts the lookups it answered.
package backend

import standin.respondJson

class GeocoderRoutes : BackendRoutes {

    data class Coordinates(val latitude: Double, val longitude: Double)

    data class Result(
        val description: String,
        val coordinates: Coordinates,
        val locationTypes: List<String>,
        val isPlusCode: Boolean,
    )

    data class Response(val source: String, val results: List<Result>)

    private data class ErrorBody(val code: String, val message: String)

    /** How many reverse lookups were answered. */
    @Volatile
    var lookups = 0
        private set

    override fun serve(request: BackendRequest): Boolean {
        if (request.method != "GET" || request.path.trimEnd('/') != "v1/geo/geocoder/reverse") return false
        val latitude = request.query["latitude"]?.toDoubleOrNull()
        val longitude = request.query["longitude"]?.toDoubleOrNull()
        if (latitude == null || longitude == null || latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
            request.exchange.respondJson(400, ErrorBody("BAD_REQUEST", "latitude and longitude are required"))
            return true
        }
        val limit = request.query["limit"]?.toIntOrNull() ?: DEFAULT_LIMIT
        lookups++
        request.exchange.respondJson(200, Response(SOURCE, resolve(latitude, longitude, limit)))
        return true
    }

    /** The addresses at a point by the street map's rule. */
    fun resolve(latitude: Double, longitude: Double, limit: Int = DEFAULT_LIMIT): List<Result> =
        if (StreetGrid.isCovered(latitude, longitude)) {
            StreetGrid.nearest(latitude, longitude, limit).map {
                Result(it.description, Coordinates(it.latitude, it.longitude), listOf("street_address"), false)
            }
        } else {
            listOf(Result(StreetGrid.plusCode(latitude, longitude), Coordinates(latitude, longitude), listOf("plus_code"), true))
        }

    private companion object {
        const val SOURCE = "standin"
        const val DEFAULT_LIMIT = 3
    }
}
