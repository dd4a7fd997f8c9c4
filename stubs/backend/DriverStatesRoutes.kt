// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the drivers on the road.
// Serves GET /v1/driver-states?latitude&longitude[&limit][&status]: the drivers within SEARCH_RADIUS_M of
// the point, nearest first (at most `limit`), of the asked status (available or busy), in the shape of
// the app's DriverState. Drivers are placed when a point is first asked about (FLEET_PER_AREA of them
// around it, on the street map's blocks) and then drive round their blocks at their own speed as time
// passes; each is busy for part of every cycle. Positions follow the wall clock.
package backend

import standin.respondJson
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class DriverStatesRoutes(private val clock: () -> Long = System::currentTimeMillis) : BackendRoutes {

    data class DriverLocation(val latitude: Double, val longitude: Double)

    data class DriverState(
        val driverId: String,
        val driverLocation: DriverLocation,
        val status: String,
        val mapIconUrl: String?,
    )

    private data class ErrorBody(val code: String, val message: String)

    /** One driver: the block loop it drives, its speed, where on the loop it started and its busy cycle. */
    private class Driver(
        val id: String,
        val row: Int,
        val column: Int,
        val blocksWide: Int,
        val blocksHigh: Int,
        val metresPerSecond: Double,
        val startMetres: Double,
        val busyPhaseSeconds: Long,
    )

    private val drivers = CopyOnWriteArrayList<Driver>()
    private val started = clock()
    private val random = Random(42)

    override fun serve(request: BackendRequest): Boolean {
        if (request.method != "GET" || request.path.trimEnd('/') != "v1/driver-states") return false
        val latitude = request.query["latitude"]?.toDoubleOrNull()
        val longitude = request.query["longitude"]?.toDoubleOrNull()
        val status = request.query["status"]
        if (latitude == null || longitude == null || (status != null && status !in listOf(AVAILABLE, BUSY))) {
            request.exchange.respondJson(400, ErrorBody("BAD_REQUEST", "latitude and longitude are required; status is available or busy"))
            return true
        }
        val limit = request.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        request.exchange.respondJson(200, around(latitude, longitude, status, limit))
        return true
    }

    /** The drivers near a point now, placing a fleet there first when none drives nearby. */
    fun around(latitude: Double, longitude: Double, status: String? = null, limit: Int = Int.MAX_VALUE): List<DriverState> {
        synchronized(drivers) {
            if (StreetGrid.isCovered(latitude, longitude) && states().none { near(it, latitude, longitude) }) {
                placeFleet(latitude, longitude)
            }
        }
        return states()
            .filter { near(it, latitude, longitude) && (status == null || it.status == status) }
            .sortedBy { StreetGrid.distanceMetres(latitude, longitude, it.driverLocation.latitude, it.driverLocation.longitude) }
            .take(limit.coerceAtLeast(0))
    }

    /** Every driver on the road now (the taxis a passenger may pair with). */
    fun all(): List<DriverState> = states()

    private fun near(state: DriverState, latitude: Double, longitude: Double) =
        StreetGrid.distanceMetres(latitude, longitude, state.driverLocation.latitude, state.driverLocation.longitude) <= SEARCH_RADIUS_M

    private fun placeFleet(latitude: Double, longitude: Double) {
        val row = StreetGrid.rowOf(latitude)
        val column = StreetGrid.columnOf(longitude)
        repeat(FLEET_PER_AREA) {
            drivers += Driver(
                id = "driver-${drivers.size + 1}",
                row = row + random.nextInt(-4, 4),
                column = column + random.nextInt(-3, 3),
                blocksWide = random.nextInt(1, 3),
                blocksHigh = random.nextInt(1, 3),
                metresPerSecond = random.nextDouble(5.0, 12.0),
                startMetres = random.nextDouble(0.0, 2_000.0),
                busyPhaseSeconds = random.nextLong(0, CYCLE_SECONDS),
            )
        }
    }

    private fun states(): List<DriverState> {
        val seconds = (clock() - started) / 1000.0
        return drivers.map { driver ->
            val (lat, lng) = StreetGrid.alongBlock(
                driver.row, driver.column, driver.blocksWide, driver.blocksHigh, driver.startMetres + driver.metresPerSecond * seconds,
            )
            val inCycle = (seconds.toLong() + driver.busyPhaseSeconds) % CYCLE_SECONDS
            DriverState(driver.id, DriverLocation(lat, lng), if (inCycle < BUSY_SECONDS) BUSY else AVAILABLE, null)
        }
    }

    private companion object {
        const val AVAILABLE = "available"
        const val BUSY = "busy"
        const val SEARCH_RADIUS_M = 3_000.0
        const val FLEET_PER_AREA = 8
        const val CYCLE_SECONDS = 360L
        const val BUSY_SECONDS = 90L
    }
}
