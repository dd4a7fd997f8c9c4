// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): pickup ETAs.
// Serves GET /v1/eta/pickup?latitude&longitude: the minutes the nearest free driver (of the driver-states
// group) needs to reach the point along the streets, at CITY_SPEED_MPS over the street-grid distance made
// longer by DETOUR; at least one minute. With no free driver near, it answers 404.
package backend

import standin.respondJson
import kotlin.math.ceil

class EtaRoutes(private val drivers: DriverStatesRoutes) : BackendRoutes {

    private data class EtaBody(val duration: Double)

    private data class ErrorBody(val code: String, val message: String)

    override fun serve(request: BackendRequest): Boolean {
        if (request.method != "GET" || request.path.trimEnd('/') != "v1/eta/pickup") return false
        val latitude = request.query["latitude"]?.toDoubleOrNull()
        val longitude = request.query["longitude"]?.toDoubleOrNull()
        if (latitude == null || longitude == null) {
            request.exchange.respondJson(400, ErrorBody("BAD_REQUEST", "latitude and longitude are required"))
            return true
        }
        val nearest = drivers.around(latitude, longitude, status = "available", limit = 1).firstOrNull()
        if (nearest == null) {
            request.exchange.respondJson(404, ErrorBody("NO_DRIVER", "no free driver near the point"))
            return true
        }
        val metres = StreetGrid.distanceMetres(latitude, longitude, nearest.driverLocation.latitude, nearest.driverLocation.longitude)
        val minutes = ceil(metres * DETOUR / CITY_SPEED_MPS / 60.0).coerceAtLeast(1.0)
        request.exchange.respondJson(200, EtaBody(minutes))
        return true
    }

    private companion object {
        const val CITY_SPEED_MPS = 8.0
        const val DETOUR = 1.3
    }
}
